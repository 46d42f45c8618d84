package com.evsatia.cleaner.antivirus.optimizer;

/**
 * Auto-kill settings read by the receivers and by Main.
 */
public class DefaultSettings
{
	// 1 kills processes of importance 500 and up, 2 of 400 and up, 3 of 100 and up.
	public static int AUTO_KILL_LEVEL = 1;
	// Period of the auto-kill alarm in ms; 0 leaves screen-off as the only trigger.
	public static int AUTO_KILL_FREQUENCY = 0;
}
