/*
 * Logs the object's toString between start and end lines naming its class, only while
 * USPServiceDebug.isDebugLog() is true.
 */
package zte.rfid.hup.usp;

import zte.rfid.hup.usp.print.USPServiceDebug;

/**
 * 可以打印自身日志的抽象类
 */
public abstract class USPServicePrint
{
    public void print()
    {
        if(USPServiceDebug.isDebugLog())
        {
            USPServiceDebug.d("====== "+this.getClass().getName()+" start ======");
            USPServiceDebug.d(this.toString());
            USPServiceDebug.d("====== "+this.getClass().getName()+" end ======");
        }
    }
}
