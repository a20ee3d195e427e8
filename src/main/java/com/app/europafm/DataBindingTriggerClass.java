/*
 * Empty class with no fields or methods, carrying no behaviour of its own.
 */
package com.app.europafm;

public class DataBindingTriggerClass {
}
