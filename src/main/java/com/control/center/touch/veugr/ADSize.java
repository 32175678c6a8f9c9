package com.control.center.touch.veugr;

/** The size of a native ad slot: a small banner or a big native ad. */
public enum ADSize {
    SMALL,
    BIG
}
