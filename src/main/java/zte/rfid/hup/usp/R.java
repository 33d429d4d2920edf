package zte.rfid.hup.usp;

public final class R {
  public static final class attr {
  }
  public static final class string {
    public final static int app_name=0x7f020000;
  };
}
