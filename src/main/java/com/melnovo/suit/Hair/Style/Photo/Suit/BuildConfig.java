package com.melnovo.suit.Hair.Style.Photo.Suit;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
