// Stand-in for the billing plugin's pigeon recurrence mode.
package pigeon;

public enum PlatformRecurrenceMode { FINITE_RECURRING, INFINITE_RECURRING, NON_RECURRING }
