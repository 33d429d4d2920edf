/*
 * Holds one decode result: a status code and, after a successful read, the symbology, byte count
 * and a private copy of the decoded bytes.
 */
package com.zalvidor.adc.decoder;

public class BarCoder {
	   private int status;
	   private int symbology;
	   private int length;
	   private byte[] data;
	   
	   
	   public BarCoder(int status)
	   {
			this.status=status;
			this.symbology=0;
			this.length=0;
			this.data=new byte[0];
			
	   }
	   
	   public BarCoder(int status,int symbology,int length,byte[] data)
	   {
		    this.status=status;
		    this.symbology=symbology;
		    this.length=length;
		    // Copies only the first length bytes, so a data array shorter than length makes
		    // System.arraycopy throw.
		    this.data=new byte[length];
		    System.arraycopy(data,0,this.data,0,length);
	   }

	   
	   public int getStatus()
	   {
			return this.status;
	   }
	   public int getSymbology()
	   {
			return this.symbology;
	   }

	   public int getLength()
	   {
			return this.length;
	   }

	   public byte[] getData()
	   {
			return this.data;
	   }
	   
	   
	   @Override 
	   public String toString() 
	   {
		   return "type="+this.symbology+", len="+this.length+", code="+new String(this.data);
	   }
	}
