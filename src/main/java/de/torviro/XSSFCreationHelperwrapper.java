package de.torviro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import org.apache.poi.xssf.usermodel.XSSFCreationHelper;

/**
 * The B4A wrapper of a POI XSSFCreationHelper, as XSSFWorkbookwrapper.getCreationHelper hands it
 * out. The helper itself is reached through getObject.
 */
@BA.ShortName("XSSFCreationHelper")
public class XSSFCreationHelperwrapper extends AbsObjectWrapper<XSSFCreationHelper> {
}
