package com.dordevio.content;

import java.util.Arrays;
import java.util.List;

/**
 * The songs of the list, in the order of PlayerActivity's playlist.
 */
public class ItemContent {

    public static final List<ItemSelectionListener> ITEMS = Arrays.asList(
            new ItemSelectionListener(0, "Açoite"),
            new ItemSelectionListener(1, "Amarelo"),
            new ItemSelectionListener(2, "Amazônia"),
            new ItemSelectionListener(3, "Clássico"),
            new ItemSelectionListener(4, "Nordeste"),
            new ItemSelectionListener(5, "Norte"),
            new ItemSelectionListener(6, "Piado da fêmea"),
            new ItemSelectionListener(7, "Sul"));

    /**
     * One song of the list: its position in the playlist and its title.
     */
    public static class ItemSelectionListener {
        public final int position;
        public final String title;

        public ItemSelectionListener(int position, String title) {
            this.position = position;
            this.title = title;
        }
    }
}
