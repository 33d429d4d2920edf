/*
 * Blocks callers of WaitOne until another thread calls Set. All three methods hold the object's
 * monitor, so setting the flag and waking waiters cannot interleave with a waiter's check of the
 * flag.
 */
package com.zalvidor.adc.decoder;

/**
 * Manual-reset event: Set signals it and wakes every waiter, and it stays signalled until Reset.
 */
class ManualResetEvent {
	private boolean signalled;

	public ManualResetEvent(boolean signalled)
	{
		this.signalled = signalled;
	}

	public synchronized void Set()
	{
		this.signalled = true;
		notifyAll();
	}

	public synchronized void Reset()
	{
		this.signalled = false;
	}

	/**
	 * Waits until the event is signalled or timeout ms pass. Returns whether it was signalled.
	 */
	public synchronized boolean WaitOne(int timeout) throws InterruptedException
	{
		long end = System.currentTimeMillis() + timeout;
		long left = timeout;
		while (!this.signalled && left > 0)
		{
			wait(left);
			// The wait is recomputed from the fixed deadline, so an early or spurious wakeup waits
			// only for the remainder. A timeout of 0 skips waiting and returns the current flag.
			left = end - System.currentTimeMillis();
		}
		return this.signalled;
	}
}
