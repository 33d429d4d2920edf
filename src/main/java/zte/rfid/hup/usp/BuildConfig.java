package zte.rfid.hup.usp;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
