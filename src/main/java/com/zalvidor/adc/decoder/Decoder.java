/*
 * Static front for one shared USPDeCoder: open, decode and close forward to it, so every caller
 * drives the same reader.
 */
package com.zalvidor.adc.decoder;

public class Decoder {
	   private Decoder()
	   {
	   }

	   private static USPDeCoder uspDeCoder=new USPDeCoder();
	   
	   public static int open()
	   {
	       return uspDeCoder.open();	   
	   }
	   
	   public static BarCoder decode()
	   {
		   return uspDeCoder.decode();
	   }
		   
	   public static int close()
	   {
		   return uspDeCoder.close();
	   }

}
