/*
 * Singleton appender for the "uspdebug" file; USPServiceDebug.d writes each enabled debug line
 * here, and the lines land only after open() has been called.
 */
package zte.rfid.hup.usp.print;

public class USPServiceDebugFile extends USPServiceFile {
	
	private static USPServiceDebugFile INSTANCE = new USPServiceDebugFile();
	
	private USPServiceDebugFile() {
		super();
		strFileContainName = "uspdebug";
		strOpenTip = "(USPPrintDebug) open......";
		strWriteTip = "(USPPrintDebug) write......";
		strCloseTip = "(USPPrintDebug) close......";
	}
	
	public static USPServiceDebugFile getInstance() {
		return INSTANCE;
	}
	
}
