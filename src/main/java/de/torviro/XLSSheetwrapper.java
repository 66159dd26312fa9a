package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * The B4A wrapper of a POI XSSFSheet, as XSSFWorkbookwrapper hands it out. The sheet itself is
 * reached through getObject.
 */
@BA.ShortName("XLSSheet")
public class XLSSheetwrapper extends AbsObjectWrapper<XSSFSheet> {
}
