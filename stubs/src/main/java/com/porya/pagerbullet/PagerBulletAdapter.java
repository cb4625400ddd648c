// Stand-in for the PagerBullet library's adapter: the pages, in order.
package com.porya.pagerbullet;

import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PagerBulletAdapter {
    final ArrayList<View> pages = new ArrayList<>();

    public void Initialize(BA ba) {
        pages.clear();
    }

    public void AddPage(View page) {
        pages.add(page);
    }
}
