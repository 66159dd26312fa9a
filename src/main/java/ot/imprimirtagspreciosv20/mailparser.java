package ot.imprimirtagspreciosv20;

/** The app's mailparser module, not part of this project: the modules here hold it only as a field type. */
public class mailparser {
}
