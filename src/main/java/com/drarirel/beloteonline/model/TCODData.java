package com.drarirel.beloteonline.model;

/** Element of Data's "tcod" list; Data has no getter for it, so no fields are mapped. */
public class TCODData {
}
