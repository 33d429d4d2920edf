/*
 * Binds the shared append-only file logic to one process-wide writer whose file name contains
 * "usptime" and whose open message is tagged to match.
 */
package zte.rfid.hup.usp.print;

public class USPActivityTimeFile extends USPServiceFile {
	
	private static USPActivityTimeFile INSTANCE = new USPActivityTimeFile();
	
	private USPActivityTimeFile() {
		super();
		strFileContainName = "usptime";
		strOpenTip = "(USPPrintTime) open......";
		strWriteTip = "(USPPrintTime) write......";
		strCloseTip = "(USPPrintTime) close......";
	}
	
	public static USPActivityTimeFile getInstance() {
		return INSTANCE;
	}
	
}
