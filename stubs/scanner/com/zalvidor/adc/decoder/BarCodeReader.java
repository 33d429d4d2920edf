package com.zalvidor.adc.decoder;

/**
 * Stand-in for the camera scan engine's SDK, a device over native code. It holds only what
 * USPDeCoder calls. A caller puts a code in front of the camera with present(); startDecode
 * reports it from a thread of its own, or length 0 (timeout) when nothing is there.
 */
public class BarCodeReader {

	public interface DecodeCallback
	{
		void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

		void onEvent(int eventType, int arg, byte[] data, BarCodeReader reader);
	}

	private static int presentedSymbology = 0;
	private static byte[] presentedData = null;

	private DecodeCallback callback = null;

	private BarCodeReader()
	{
	}

	public static BarCodeReader open()
	{
		return new BarCodeReader();
	}

	/**
	 * Puts a code in front of the camera; the next decode reads it once. null takes it away.
	 */
	public static synchronized void present(int symbology, byte[] data)
	{
		presentedSymbology = symbology;
		presentedData = data;
	}

	public void setDecodeCallback(DecodeCallback callback)
	{
		this.callback = callback;
	}

	public void startDecode()
	{
		final int symbology;
		final byte[] data;
		synchronized (BarCodeReader.class)
		{
			symbology = presentedSymbology;
			data = presentedData;
			presentedData = null;
		}
		new Thread() {
			public void run() {
				if (data == null)
					callback.onDecodeComplete(0, 0, null, BarCodeReader.this);
				else
					callback.onDecodeComplete(symbology, data.length, data, BarCodeReader.this);
			}
		}.start();
	}

	public void stopDecode()
	{
	}

	public void release()
	{
	}
}
