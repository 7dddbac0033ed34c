package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ImageSwitcher run Android's own ViewAnimator code: Robolectric's shadow of it keeps a
 * displayed child of its own, which ViewSwitcher.getNextView doesn't read, so every image lands
 * on the same child.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
