/*
 * Stand-in for the scan engine's native libraries libIAL.so, libSDL.so and libbarcodereader.so.
 * USPDeCoder.open loads them by name; the BarCodeReader stand-in does the work in Java, so they
 * hold nothing but this marker.
 */
int usp_scanner_standin = 1;
