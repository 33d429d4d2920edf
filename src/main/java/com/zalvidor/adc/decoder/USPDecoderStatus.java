/*
 * Status codes for the decoder, 0 for success and -1 to -7 for failures, with get turning a
 * failure code into a short Chinese message.
 */
package com.zalvidor.adc.decoder;

 public class USPDecoderStatus {
	   /**
	    * USPDeCoder yields 0 on success and -3 to -7 on failure, plus any negative length the
	    * reader reports.
	    */
	   public static final int USPDECODE_STATUS_SUCCESS	=  0;
	   public static final  int USPDECODE_STATUS_CANCELED=  -1;
	   public static final int  USPDECODE_STATUS_ERROR =  -2;
	   public static final  int USPDECODE_STATUS_TIMEOUT=-3;
	   public static final int USPDECODE_STATUS_LOAD=-4;
	   public static final int USPDECODE_STATUS_OPEN=-5;
	   public static final int USPDECODE_STATUS_CLOSE=-6;
	   public static final int USPDECODE_STATUS_UNKNOW=-7;
	   
	   public static String get(int status)
	   {
			// SUCCESS and any unlisted code leave this empty string as the result.
			String strRet="";
			switch(status)
			{
				case USPDecoderStatus.USPDECODE_STATUS_CLOSE:
				    strRet="关闭设备失败";
				    break;	
				case USPDecoderStatus.USPDECODE_STATUS_OPEN:
					strRet="打开设备失败";
					break;
				case USPDecoderStatus.USPDECODE_STATUS_LOAD:
				    strRet="加载so文件失败" ;
				    break;
				case USPDecoderStatus.USPDECODE_STATUS_TIMEOUT:
				    strRet="扫描超时";
					break;
				case USPDecoderStatus.USPDECODE_STATUS_ERROR:
				    strRet="扫描错误";
					break;
				case USPDecoderStatus.USPDECODE_STATUS_CANCELED:
				    strRet="扫描被取消";
				    break;	
			    case USPDecoderStatus.USPDECODE_STATUS_UNKNOW:
				    strRet="未知错误";
			        break;	

			}
			
			return strRet;
	   }
	}
