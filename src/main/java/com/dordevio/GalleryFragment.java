/*
 * Supplies the gallery page that the main screen's drawer puts into its content area, inflating
 * fragment_gallery without attaching it because the fragment manager adds the view itself.
 */
package com.dordevio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The drawer's plain gallery page.
 */
public class GalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }
}
