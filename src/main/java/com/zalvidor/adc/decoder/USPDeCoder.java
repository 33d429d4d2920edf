/*
 * Drives a native barcode reader one scan at a time. open loads the native libraries, opens the
 * reader and registers this object for its callbacks. decode starts a scan and waits on resetEvent
 * until onDecodeComplete stores a BarCoder and signals, or until the wait times out. close stops a
 * running scan and releases the reader. decode needs the reader that open sets.
 */
package com.zalvidor.adc.decoder;

class USPDeCoder  implements BarCodeReader.DecodeCallback
{
	private volatile int  intCameraState=0; 
	private  BarCoder barCoder=null;      
	private BarCodeReader barCodeReader = null;  
	private ManualResetEvent resetEvent = new ManualResetEvent(false);
	
	
	public interface CAMERA_STATE
	{
		int IDLE    = 0;
		int DECODE  = 1;
	}

	
	
	public int open()
	{
			int intRet=0;
			this.intCameraState=CAMERA_STATE.IDLE;
			try
		    {
		        System.loadLibrary("IAL");
		        System.loadLibrary("SDL");
		        System.loadLibrary("barcodereader");
		    }
		    catch(UnsatisfiedLinkError ex)
		    {
		        return  USPDecoderStatus.USPDECODE_STATUS_LOAD;
		    }

			try
			{
				// A null reader or any exception here gives -5; success gives 0.
				barCodeReader=BarCodeReader.open();
				if (barCodeReader == null)
		            return USPDecoderStatus.USPDECODE_STATUS_OPEN;
				
				barCodeReader.setDecodeCallback(this);
					
			}
			catch (Exception ex)
			{
				return USPDecoderStatus.USPDECODE_STATUS_OPEN;
			}

		return 	intRet;
	}
	
	 
	 
	public BarCoder decode()
	{
		
		if (this.intCameraState==CAMERA_STATE.DECODE)
		{
			this.intCameraState=CAMERA_STATE.IDLE;
			this.barCodeReader.stopDecode();
		}

		this.intCameraState=CAMERA_STATE.DECODE;
		// Leaves the event unsignalled and barCoder empty before the scan starts, so only this
		// scan's callback can end the wait.
		this.resetEvent.Set();
		this.resetEvent.Reset();
		this.barCoder=null;
		this.barCodeReader.startDecode();
			
		int intTimeOut=15000;
		try 
		{
			this.resetEvent.WaitOne(intTimeOut);
		} 
		catch (Exception ex) 
		{
		
		}
		
		// barCoder is cleared before each decode, so without a callback this gives UNKNOW.
		if (this.barCoder==null)
			this.barCoder=new BarCoder(USPDecoderStatus.USPDECODE_STATUS_UNKNOW);
			
		return 	this.barCoder;	
				
	}
	
	public int close()
	{
		 try
	    {
	        if (this.barCodeReader != null)
	        {
	            if (this.intCameraState==CAMERA_STATE.DECODE)
	               this.barCodeReader.stopDecode();
	            
	            this.intCameraState=CAMERA_STATE.IDLE;
	            this.barCodeReader.release();
	            this.barCodeReader = null;
	        }

	        return USPDecoderStatus.USPDECODE_STATUS_SUCCESS;
	    }
	    catch (Exception ex)
	    {  
	        return USPDecoderStatus.USPDECODE_STATUS_CLOSE;
	    }
	}
	

	public void onEvent(int eventType, int arg, byte[] data, BarCodeReader reader)
	{
		
	}
	
	public void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader) 
	{
		if (this.intCameraState==CAMERA_STATE.DECODE)
		   this.intCameraState=CAMERA_STATE.IDLE;
		
		// A positive length means data was read, and the scan is stopped. A length of 0 gives
		// TIMEOUT (-3). A negative length becomes the status as is.
		if (length > 0)
		{
			this.barCodeReader.stopDecode();
			// composite symbol: join the data of all segments
			if (symbology == 153 && data != null && data.length >= 2)
			{
				int pos = 0;
				int len = 0;
				// The input holds byte 0 as the real symbology and byte 1 as the segment count.
				// Each segment then has two flag bytes, a length byte and its data. For example,
				// {7, 2, f, f, 2, a, b, f, f, 1, c} gives symbology 7, data abc and length 3.
				symbology = data[pos++];
				int count = data[pos++];
				int offset = 0;
				
				byte []rawdata = new byte[data.length];
				for (int i = 0; i < count && pos + 3 <= data.length; i++)
				{
				   pos++; pos++;//flags
				   // A length byte of 0x80 or more reads as negative and ends the loop.
				   len = data[pos++]; //len
				   if (len < 0 || len > data.length - pos)
					   break;
				   System.arraycopy(data, pos, rawdata, offset, len);
				   pos += len;
				   offset += len;
				}
				if (offset < rawdata.length)
					rawdata[offset]=0;
				data = rawdata;
				length = offset;
			}
			
			barCoder=new BarCoder(USPDecoderStatus.USPDECODE_STATUS_SUCCESS,symbology,length,data);
		}
		else if (length == 0)
		   barCoder=new BarCoder(USPDecoderStatus.USPDECODE_STATUS_TIMEOUT);
		else
		   barCoder=new BarCoder(length);
		
		this.resetEvent.Set();
	}

}
