/*
 * Stand-in for the B4X library DateUtils (outside code that no registry serves): the app's classes
 * hold it only as a field type.
 */
package b4a.example;

public class dateutils {
}
