/*
 * Stand-in for the B4X library B4XCollections, which the app compiles in (outside code that no registry
 * serves): the app's classes hold it only as a field type.
 */
package ot.imprimirtagspreciosv20;

public class b4xcollections {
}
