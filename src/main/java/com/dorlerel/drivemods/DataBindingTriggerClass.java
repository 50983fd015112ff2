package com.dorlerel.drivemods;

/**
 * Declares no fields or methods, so only its name and existence matter.
 */
public class DataBindingTriggerClass {
}
