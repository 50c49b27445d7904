package com.dordevio.content;

import java.util.Arrays;
import java.util.List;

/**
 * The songs of the list, in the order of PlayerActivity's playlist.
 */
public class ItemContent {

    public static final List<Item> ITEMS = Arrays.asList(
            new Item(0, "Açoite"),
            new Item(1, "Amarelo"),
            new Item(2, "Amazônia"),
            new Item(3, "Clássico"),
            new Item(4, "Nordeste"),
            new Item(5, "Norte"),
            new Item(6, "Piado da fêmea"),
            new Item(7, "Sul"));

    /**
     * One song of the list: its position in the playlist and its title.
     */
    public static class Item {
        public final int position;
        public final String title;

        public Item(int position, String title) {
            this.position = position;
            this.title = title;
        }
    }
}
