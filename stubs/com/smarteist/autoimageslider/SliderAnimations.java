/*
 * Stand-in for com.smarteist:autoimageslider's SliderAnimations: the page transitions that the
 * slideshow's settings offer, each a ViewPager.PageTransformer.
 */
package com.smarteist.autoimageslider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only five of the library's transitions exist in this stub, whereas the library's enum offers
 * many more, such as spin, flip and depth-cube transitions.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION,
    FADETRANSFORMATION,
    DEPTHTRANSFORMATION,
    ZOOMOUTTRANSFORMATION,
    CUBEINROTATIONTRANSFORMATION;

    /** Places a page at position (0 on screen, -1 left of it, 1 right of it). */
    ViewPager.PageTransformer transformer() {
        return (View page, float position) -> {
            float away = Math.min(1f, Math.abs(position));
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
            page.setRotationY(0f);
            switch (this) {
                case FADETRANSFORMATION:
                    page.setTranslationX(-position * page.getWidth());
                    page.setAlpha(1f - away);
                    break;
                case DEPTHTRANSFORMATION:
                    if (position > 0) {
                        page.setTranslationX(-position * page.getWidth());
                        page.setScaleX(1f - away / 4);
                        page.setScaleY(1f - away / 4);
                        page.setAlpha(1f - away);
                    }
                    break;
                case ZOOMOUTTRANSFORMATION:
                    page.setScaleX(1f - away * 0.15f);
                    page.setScaleY(1f - away * 0.15f);
                    page.setAlpha(1f - away / 2);
                    break;
                case CUBEINROTATIONTRANSFORMATION:
                    page.setPivotX(position < 0 ? page.getWidth() : 0f);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setRotationY(90f * Math.max(-1f, Math.min(1f, position)));
                    break;
                default:
                    break;
            }
        };
    }
}
