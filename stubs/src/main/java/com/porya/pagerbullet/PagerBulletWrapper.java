// Stand-in for the PagerBullet library's pager: a horizontal scroller of the adapter's pages, each as
// large as the pager, that settles on a whole page when a swipe ends.
package com.porya.pagerbullet;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class PagerBulletWrapper extends ViewWrapper<HorizontalScrollView> {
    public void Initialize(BA ba, PagerBulletAdapter adapter, String eventName) {
        Pager pager = new Pager(ba.context);
        for (View page : adapter.pages) pager.row.addView(page, new LinearLayout.LayoutParams(0, 0));
        setObject(pager);
    }

    private static class Pager extends HorizontalScrollView {
        final LinearLayout row;

        Pager(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            row = new LinearLayout(context);
            addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            for (int i = 0; i < row.getChildCount(); i++) {
                ViewGroup.LayoutParams lp = row.getChildAt(i).getLayoutParams();
                lp.width = MeasureSpec.getSize(widthMeasureSpec);
                lp.height = MeasureSpec.getSize(heightMeasureSpec);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Flings are dropped, so the speed of a swipe never turns the page as it does in a
         * ViewPager; onTouchEvent picks the page by rounding alone, e.g. with width 1000, scrollX
         * 1499 settles at 1000 and 1500 at 2000.
         */
        @Override
        public void fling(int velocityX) {
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            boolean handled = super.onTouchEvent(e);
            int action = e.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getWidth() > 0)
                smoothScrollTo(Math.round((float) getScrollX() / getWidth()) * getWidth(), 0);
            return handled;
        }
    }
}
