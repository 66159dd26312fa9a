package de.torviro;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.POIXMLDocumentPart;
import org.apache.poi.POIXMLProperties;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.poifs.crypt.HashAlgorithm;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.model.CalculationChain;
import org.apache.poi.xssf.model.ExternalLinksTable;
import org.apache.poi.xssf.model.MapInfo;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFCreationHelper;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFMap;
import org.apache.poi.xssf.usermodel.XSSFName;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorkbook;

/**
 * A B4A library wrapper around POI's XSSFWorkbook (.xlsx). Most members pass straight through to
 * wb. Sheets and the creation helper are returned inside wrapper objects instead of the raw POI
 * types.
 */
@BA.Author("SampleAuthor")
@BA.ShortName("XSSFWorkbook")
@BA.Version(0.11f)
/**
 * <p><b>Full java API documentation: </b> <a target="_blank" href="http://poi.apache.org/apidocs/org/apache/poi/xssf/usermodel/XSSFWorkbook.html">http://poi.apache.org/apidocs/org/apache/poi/xssf/usermodel/XSSFWorkbook.html</a></p>
 * <b>Additional information: </b> <a target="_blank" href="http://poi.apache.org/spreadsheet/quick-guide.html">http://poi.apache.org/spreadsheet/quick-guide.html</a></p>
 * </p>
 */
public class XSSFWorkbookwrapper {
	/**
	 * Basically wrapped object from XSSFWorkbook
	 */
	private XSSFWorkbook wb;
	/**
	 * Event name to be used when raising the _written event
	 */
	private String eventName;
	/**
	 * BA object to use for raiseEventFromDifferentThread
	 */
	private BA ba;

	public static void LIBRARY_DOC(){}
	
	///////////////////////////// constructor ///////////////////////////////
	
	public XSSFWorkbookwrapper() {
		
	}

	/**
	 * Opens an existing .xlsx by path. Initialize or Initialize2 must run before any other member,
	 * because wb is null until one of them does. An unreadable file throws IOException to the
	 * caller.
	 */
	public void Initialize(BA ba, String EventName, String File) throws IOException {
		// The event name is lowercased once here, so the "_written" name built in write2 is always
		// lowercase whatever case the caller used.
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		wb = new XSSFWorkbook(File);
	}

	/**
	 * Starts a new workbook in memory. Nothing reaches disk until write2 is called.
	 */
	public void Initialize2(BA ba, String EventName) throws IOException {
		eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		wb = new XSSFWorkbook();
	}
	
	///////////////////////////// class / constants ///////////////////////////
	

	/* (non-Javadoc)
     * Device independent bitmap
     */
	public int getPICTURE_TYPE_DIB() {
		// These getters expose POI's picture format codes, so callers can pass them as Format to
		// addPicture and addPicture2 without writing the numbers themselves.
		return Workbook.PICTURE_TYPE_DIB;
	}

	/* (non-Javadoc)
     * Extended windows meta file
     */
	public int getPICTURE_TYPE_EMF() {
		return Workbook.PICTURE_TYPE_EMF;
	}

	/* (non-Javadoc)
     * JPEG format
     */
	public int getPICTURE_TYPE_JPEG() {
		return Workbook.PICTURE_TYPE_JPEG;
	}

	/* (non-Javadoc)
     * Mac PICT format
     */
	public int getPICTURE_TYPE_PICT() {
		return Workbook.PICTURE_TYPE_PICT;
	}

	/* (non-Javadoc)
     * Portable Network Graphics
     */
	public int getPICTURE_TYPE_PNG() {
		return Workbook.PICTURE_TYPE_PNG;
	}

	/* (non-Javadoc)
     * Windows Meta File
     */
	public int getPICTURE_TYPE_WMF() {
		return Workbook.PICTURE_TYPE_WMF;
	}
	
	///////////////////////////// methods ///////////////////////////
	
	//int addPicture(byte[] pictureData, int format):
	/* (non-Javadoc)
     * Add a picture to the workbook.
     */
	public int addPicture(byte[] PictureData, int Format) {
		// Format should be one of the PICTURE_TYPE values above. The result is the index of the
		// stored picture.
		return wb.addPicture(PictureData, Format);
	}
	
	//int addPicture(InputStream is, int format) throws IOException:
	/* (non-Javadoc)
     * Adds a picture to the workbook.
     */
	public int addPicture2(InputStream is, int Format) throws IOException {
		// POI reads the stream, but it is not closed here, so the caller still owns it and must
		// close it.
		return wb.addPicture(is, Format);
	}
	
	//void close() throws IOException:
	/* (non-Javadoc)
     * Closes the underlying PackageSource behind this Workbook
     */
	public void close() throws IOException {
		wb.close();
	}
	
	//XSSFCellStyle createCellStyle():
	/* (non-Javadoc)
     * Creates a new cell style and adds it to the workbook's style table.
     */
	public XSSFCellStyle createCellStyle() {
		return wb.createCellStyle();
	}
	//XSSFDataFormat createDataFormat():
	/* (non-Javadoc)
     * Create a new data format
     */
	public XSSFDataFormat createDataFormat() {
		return wb.createDataFormat();
	}
	//XSSFFont createFont():
	/* (non-Javadoc)
     * Create a new Font and add it to the workbook's font table
     */
	public XSSFFont createFont() {
		return wb.createFont();
	}
	//XSSFName createName():
	/* (non-Javadoc)
     * Create a new Name with no special properties Note: that excel truncates long sheet names.
     */
	public XSSFName createName() {
		return wb.createName();
	}
	//XSSFSheet createSheet():
	/* (non-Javadoc)
     * Create a new sheet for this Workbook and return the high level representation.
     * Use this to create new sheets.
     */
	@SuppressWarnings("unchecked")
	public XLSSheetwrapper createSheet() {
		// Each call builds a fresh XLSSheetwrapper, so two calls for the same sheet give two
		// different wrapper objects around one POI sheet.
		XSSFSheet sheet = wb.createSheet();
		XLSSheetwrapper wrapper = new XLSSheetwrapper();
		wrapper.setObject(sheet);
		return wrapper;
	}
	//XSSFSheet createSheet(String sheetname):
	/* (non-Javadoc)
     * Create a new sheet for this Workbook and return the high level representation.
     * Use this to create new sheets.
     * Note that Excel allows sheet names up to 31 chars in length but other applications (such as OpenOffice)
     * allow more.  Some versions of Excel crash with names longer than 31 chars, others crash when they are
     * accessed.
     */
	@SuppressWarnings("unchecked")
	public XLSSheetwrapper createSheet2(String sheetname) {
		// POI rejects a name already used by another sheet in this workbook and throws instead of
		// creating a second one.
		XSSFSheet sheet = wb.createSheet(sheetname);
		XLSSheetwrapper wrapper = new XLSSheetwrapper();
		wrapper.setObject(sheet);
		return wrapper;
	}
	//int getActiveSheetIndex():
	/* (non-Javadoc)
     * Get the index of the 'active' sheet.  Microsoft Excel will show this sheet when loading the file.
     * The active sheet is by default the first sheet.  Sheet's tab is selected in the GUI when it is active.
     * In theory, a workbook may not necessarily have an active sheet when no sheets exist.  In practice,
     * POI's <tt>XSSFWorkbook</tt> always creates a sheet when being constructed, so POI clients won't normally
     * be able to see a <tt>XSSFWorkbook</tt> without an active sheet.  In that special case, this method
     * returns <tt>-1</tt>.<p/>
     * Selected sheets are a separate concept from active sheet.
     */
	public int getActiveSheetIndex() {
		return wb.getActiveSheetIndex();
	}
	//List<PackagePart> getAllEmbedds() throws OpenXML4JException:
	public List<PackagePart> getAllEmbedds() throws OpenXML4JException {
		return wb.getAllEmbedds();
	}
	//List<XSSFPictureData> getAllPictures():
	/* (non-Javadoc)
     * Returns a list of all pictures contained in the workbook.
     */
	public List<XSSFPictureData> getAllPictures() {
		return wb.getAllPictures();
	}
	//CalculationChain getCalculationChain():
	/* (non-Javadoc)
     * Returns the calculation chain of the workbook.
     */
	public CalculationChain getCalculationChain() {
		return wb.getCalculationChain();
	}
	//XSSFCellStyle getCellStyleAt(short idx):
	/* (non-Javadoc)
     * Get the cell style object at the given index
     */
	public XSSFCellStyle getCellStyleAt(short idx) {
		return wb.getCellStyleAt(idx);
	}
	//CTWorkbook getCTWorkbook():
	public CTWorkbook getCTWorkbook() {
		return wb.getCTWorkbook();
	}
	//Collection<XSSFMap> getCustomXMLMappings():
	/* (non-Javadoc)
     * Returns the custom XML mappings of the workbook.
     */
	public Collection<XSSFMap> getCustomXMLMappings() {
		return wb.getCustomXMLMappings();
	}
	//List<ExternalLinksTable> getExternalLinksTable():
	/* (non-Javadoc)
     * Return a list of all external links in the workbook
     */
	public List<ExternalLinksTable> getExternalLinksTable() {
		return wb.getExternalLinksTable();
	}
	//int getFirstVisibleTab():
	/* (non-Javadoc)
     * Returns the index of the first tab that is displayed in window
     */
	public int getFirstVisibleTab() {
		return wb.getFirstVisibleTab();
	}
	//XSSFFont getFontAt(short idx):
	/* (non-Javadoc)
     * Get the font at the given index number
     */
	public XSSFFont getFontAt(short idx) {
		return wb.getFontAt(idx);
	}
	//boolean getForceFormulaRecalculation():
	/* (non-Javadoc)
     * Return an estimate of whether spreadsheet formulas should be forced to recalculate.
     * In Excel, this is what typically happens: <ul>     <li>For a new file, the default value for fullCalcOnLoad is 'false', but when any cell formulas are evaluated,
     * Excel sets fullCalcOnLoad to 'true', and forces re-calculation of all formula cells.</li>     <li>For an existing documents (old than A2000?), Excel
     * uses the value found in the fullCalcOnLoad attribute, regardless of existing cached formula results.  If the workbook does not contain a value for
     * the fullCalcOnLoad attribute, re-calculation is skipped.</li> </ul>
     */
	public boolean getForceFormulaRecalculation() {
		return wb.getForceFormulaRecalculation();
	}
	//boolean getHidden():
	/* (non-Javadoc)
     * Return whether a workbook is hidden or not.
     */
	public boolean getHidden() {
		return wb.isHidden();
	}
	//Iterator<XSSFSheet> getiterator():
	/* (non-Javadoc)
     * Generate a iterator of the sheets in this workbook, in sheet order.
     */
	public Iterator<XSSFSheet> getiterator() {
		// Yields raw XSSFSheet objects, not XLSSheetwrapper, unlike getSheet and getSheetAt.
		return wb.iterator();
	}
	//boolean getMacroEnabled():
	/* (non-Javadoc)
     * Returns true if the document contains macros
     */
	public boolean getMacroEnabled() {
		return wb.isMacroEnabled();
	}
	//MapInfo getMapInfo():
	/* (non-Javadoc)
     * Return the MapInfo structure, or null if none is found
     */
	public MapInfo getMapInfo() {
		return wb.getMapInfo();
	}
	//Row.MissingCellPolicy getMissingCellPolicy():
	/* (non-Javadoc)
     * Retrieves the current policy on what to do when getting missing or blank cells from a row.
     * The default is to return null.
     */
	public Row.MissingCellPolicy getMissingCellPolicy() {
		return wb.getMissingCellPolicy();
	}
	//XSSFName getName(String name):
	/* (non-Javadoc)
     * Returns the defined name with the given name.
     */
	public XSSFName getName(String name) {
		return wb.getName(name);
	}
	//XSSFName getNameAt(int index):
	/* (non-Javadoc)
     * Returns the name at the given zero based index
     */
	public XSSFName getNameAt(int index) {
		return wb.getNameAt(index);
	}
	//short getNumberOfFonts():
	/* (non-Javadoc)
     * gets the number of fonts in the font table
     */
	public short getNumberOfFonts() {
		return wb.getNumberOfFonts();
	}
	//int getNumberOfNames():
	/* (non-Javadoc)
     * Get the number of names defined for this workbook.
     */
	public int getNumberOfNames() {
		return wb.getNumberOfNames();
	}
	//int getNumberOfSheets():
	/* (non-Javadoc)
     * Return the number of sheets in this workbook.
     */
	public int getNumberOfSheets() {
		return wb.getNumberOfSheets();
	}
	//short getNumCellStyles():
	/* (non-Javadoc)
     * Get the number of styles the workbook contains
     */
	public short getNumCellStyles() {
		return wb.getNumCellStyles();
	}
	//OPCPackage getPackage():
	public OPCPackage getPackage() {
		return wb.getPackage();
	}
	//PackagePart getPackagePart():
	public PackagePart getPackagePart() {
		return wb.getPackagePart();
	}
	//PackageRelationship getPackageRelationship():
	public PackageRelationship getPackageRelationship() {
		return wb.getPackageRelationship();
	}
	//POIXMLDocumentPart getParent():
	public POIXMLDocumentPart getParent() {
		return wb.getParent();
	}
	//List<XSSFPivotTable> getPivotTables():
	/* (non-Javadoc)
     * Returns a collection of the workbook's pivot tables.
     */
	public List<XSSFPivotTable> getPivotTables() {
		return wb.getPivotTables();
	}
	//String getPrintArea(int sheetIndex):
	/* (non-Javadoc)
     * Returns the reference of the print area of the given sheet.
     */
	public String getPrintArea(int sheetIndex) {
		return wb.getPrintArea(sheetIndex);
	}
	//POIXMLProperties getProperties():
	/* (non-Javadoc)
     * Accessor for document properties
     */
	public POIXMLProperties getProperties() {
		return wb.getProperties();
	}
	//POIXMLDocumentPart getRelationById(String id):
	public POIXMLDocumentPart getRelationById(String id) {
		return wb.getRelationById(id);
	}
	//String getRelationId(POIXMLDocumentPart doc):
	public String getRelationId(POIXMLDocumentPart doc) {
		return wb.getRelationId(doc);
	}
	//List<POIXMLDocumentPart> getRelations():
	public List<POIXMLDocumentPart> getRelations() {
		return wb.getRelations();
	}
	//boolean getRevisionLocked():
	/* (non-Javadoc)
     * spreadsheet is revision locked.  Revision can not be changed, used to set lock status on load.
     */
	public boolean getRevisionLocked() {
		return wb.isRevisionLocked();
	}
	//SharedStringsTable getSharedStringSource():
	public SharedStringsTable getSharedStringSource() {
		return wb.getSharedStringSource();
	}
	//XSSFSheet getSheet(String name):
	/* (non-Javadoc)
     * Get sheet with the given name (case insensitive match)
     */
	@SuppressWarnings("unchecked")
	public XLSSheetwrapper getSheet(String name) {
		// When no sheet has this name, POI returns null. A wrapper is still returned, holding
		// null, so check it before use.
		XSSFSheet sheet = wb.getSheet(name);
		XLSSheetwrapper wrapper = new XLSSheetwrapper();
		wrapper.setObject(sheet);
		return wrapper;
	}
	//XLSSheetwrapper getSheetAt(int index):
	/* (non-Javadoc)
     * Get the XSSFSheet object at the given index.
     */
	@SuppressWarnings("unchecked")
	public XLSSheetwrapper getSheetAt(int index) {
		// Indexes are zero based. An index outside 0 to getNumberOfSheets() - 1 makes POI throw.
		XSSFSheet sheet = wb.getSheetAt(index);
		XLSSheetwrapper wrapper = new XLSSheetwrapper();
		wrapper.setObject(sheet);
		return wrapper;
	}
	//int getSheetIndex(String name):
	/* (non-Javadoc)
     * Returns the index of the sheet by his name (case insensitive match)
     */
	public int getSheetIndex(String name) {
		// Gives -1 when no sheet has the name.
		return wb.getSheetIndex(name);
	}
	//int getSheetIndex2(Sheet sheet):
	/* (non-Javadoc)
     * Returns the index of the given sheet
     */
	public int getSheetIndex2(Sheet sheet) {
		// Takes the POI Sheet itself, not an XLSSheetwrapper. It gives -1 for a sheet from another
		// workbook.
		return wb.getSheetIndex(sheet);
	}
	//XSSFCreationHelper getCreationHelper():
	/* (non-Javadoc)
     * Returns the instance of XSSFCreationHelper for the current workbook.
     */
	@SuppressWarnings("unchecked")
	public XSSFCreationHelperwrapper getCreationHelper() {
		// The helper is wrapped like the sheets, and a new wrapper is built on each call.
		XSSFCreationHelper creationHelper = wb.getCreationHelper();
		XSSFCreationHelperwrapper wrapper = new XSSFCreationHelperwrapper();
		wrapper.setObject(creationHelper);
		return wrapper;
	}
	//String getSheetName(int sheet):
	/* (non-Javadoc)
     * Get the sheet name
     */
	public String getSheetName(int sheet) {
		return wb.getSheetName(sheet);
	}
	//boolean getStructureLocked():
	/* (non-Javadoc)
     * workbook structure is locked, moving/inserting/deleting sheets is not allowed.
     */
	public boolean getStructureLocked() {
		return wb.isStructureLocked();
	}
	//StylesTable getStylesSource():
	/* (non-Javadoc)
     * Returns the styles table of the workbook
     */
	public StylesTable getStylesSource() {
		return wb.getStylesSource();
	}
	//ThemesTable getTheme():
	/* (non-Javadoc)
     * Returns the current Excel theme
     */
	public ThemesTable getTheme() {
		return wb.getTheme();
	}
	//boolean getWindowsLocked():
	/* (non-Javadoc)
     * workbook windows are locked, rearranging/moving/hiding/un-hiding/adding/deleting windows is not allowed.
     */
	public boolean getWindowsLocked() {
		return wb.isWindowsLocked();
	}
	//boolean isSheetHidden(int sheetIx):
	/* (non-Javadoc)
     * Check sheet is hidden
     */
	public boolean isSheetHidden(int sheetIx) {
		return wb.isSheetHidden(sheetIx);
	}
	//boolean isSheetVeryHidden(int sheetIx):
	/* (non-Javadoc)
     * Check very hidden sheet, can not be unhidden by user Way to hide sheet from Excel user interface.
     */
	public boolean isSheetVeryHidden(int sheetIx) {
		return wb.isSheetVeryHidden(sheetIx);
	}
	//int linkExternalWorkbook(String name, Workbook workbook):
	public int linkExternalWorkbook(String name, Workbook workbook) {
		return wb.linkExternalWorkbook(name, workbook);
	}
	//void lockRevision():
	/* (non-Javadoc)
     * Lock the spreadsheet's revisions.
     */
	public void lockRevision() {
		wb.lockRevision();
	}
	//void lockStructure():
	/* (non-Javadoc)
     * Lock the workbook structures, preventing sheets from being moved, inserted, deleted or hidden.
     */
	public void lockStructure() {
		wb.lockStructure();
	}
	//void lockWindows():
	/* (non-Javadoc)
     * Lock workbook windows, preventing rearranging, moving, hiding, un-hiding, adding or deleting windows.
     */
	public void lockWindows() {
		wb.lockWindows();
	}
	//void removeName(int index):
	/* (non-Javadoc)
     * Delete the Name at the given zero based index
     */
	public void removeName(int index) {
		// The index is zero based, counted over getNumberOfNames().
		wb.removeName(index);
	}
	//void removeName2(String name):
	/* (non-Javadoc)
     * Delete the Name with the given name. If there are multiple names with the same name (in different scopes),
     * the first one found is removed.
     */
	public void removeName2(String name) {
		wb.removeName(name);
	}
	//void removePrintArea(int sheetIndex):
	/* (non-Javadoc)
     * Delete the printarea for the sheet specified
     */
	public void removePrintArea(int sheetIndex) {
		wb.removePrintArea(sheetIndex);
	}
	//void removeSheetAt(int index):
	/* (non-Javadoc)
     * Removes sheet at the given index.
     * Care must be taken if the removed sheet is the currently active or only selected sheet in the workbook. There are a few situations
     * when Excel must have a selection and/or active sheet (for example when printing).
     * This method makes sure that if the removed sheet was active, another sheet will become active in its place. Furthermore, if the removed sheet
     * was the only selected sheet, another sheet will become selected. The newly active/selected sheet is calculated as follows:
     * If there are any unselected sheets, select the first unselected sheet. Otherwise, select the first sheet.
     */
	public void removeSheetAt(int index) {
		// Every sheet after the removed one moves down by one index. Any index saved earlier from
		// getSheetIndex or similar may then point to a different sheet.
		wb.removeSheetAt(index);
	}
	//void setActiveSheet(int sheetIndex):
	/* (non-Javadoc)
     * Sets the active sheet, the one shown when the workbook is opened in Excel.
     */
	public void setActiveSheet(int sheetIndex) {
		wb.setActiveSheet(sheetIndex);
	}
	//void setActiveSheetIndex(int index):
	/* (non-Javadoc)
     * Sets the active sheet, the one shown when the workbook is opened in Excel.
     */
	public void setActiveSheetIndex(int index) {
		// Does exactly the same as setActiveSheet. Both names reach the same POI call.
		wb.setActiveSheet(index);
	}
	//void setFirstVisibleTab(int sheetIndex):
	/* (non-Javadoc)
     * Set the index of the first displayed tab in the UI.
     */
	public void setFirstVisibleTab(int sheetIndex) {
		wb.setFirstVisibleTab(sheetIndex);
	}
	//void setForceFormulaRecalculation(boolean value):
	/* (non-Javadoc)
     * Set whether Excel will be forced to recalculate all formulas when the workbook is opened.
     */
	public void setForceFormulaRecalculation(boolean value) {
		wb.setForceFormulaRecalculation(value);
	}
	//void setHidden(boolean hiddenFlag):
	/* (non-Javadoc)
     * Hide or unhide a workbook.
     */
	public void setHidden(boolean hiddenFlag) {
		wb.setHidden(hiddenFlag);
	}
	//void setMissingCellPolicy(Row.MissingCellPolicy missingCellPolicy):
	/* (non-Javadoc)
     * Define what gets returned when getting a missing or blank cell from a row. The default is to return null.
     */
	public void setMissingCellPolicy(Row.MissingCellPolicy missingCellPolicy) {
		wb.setMissingCellPolicy(missingCellPolicy);
	}
	//void setPrintArea(int sheetIndex, int sC, int eC, int sR, int eR):
	/* (non-Javadoc)
     * Sets the printarea for the sheet provided i.e. Reference = $A$1:$B$2
     */
	public void setPrintArea(int sheetIndex, int sC, int eC, int sR, int eR) {
		// Columns come before rows, and all are zero based. For example, 0, 1, 0, 1 gives
		// $A$1:$B$2, first column A to B, then row 1 to 2.
		wb.setPrintArea(sheetIndex, sC, eC, sR, eR);
	}
	//void setPrintArea2(int sheetIndex, String reference):
	/* (non-Javadoc)
     * Sets the printarea for the sheet provided
     */
	public void setPrintArea2(int sheetIndex, String reference) {
		wb.setPrintArea(sheetIndex, reference);
	}
	//void setRepeatingRowsAndColumns(int sheetIndex, int startColumn, int endColumn, int startRow, int endRow):
	/* (non-Javadoc)
     * Sets the repeating rows and columns for a sheet (as found in File->PageSetup->Sheet).
     */
	public void setRepeatingRowsAndColumns(int sheetIndex, int startColumn, int endColumn, int startRow, int endRow) {
		// Uses the same argument order as setPrintArea: start and end column, then start and end
		// row.
		wb.setRepeatingRowsAndColumns(sheetIndex, startColumn, endColumn, startRow, endRow);
	}
	//void setRevisionsPassword(String password, String hashAlgo):
	/* (non-Javadoc)
     * Sets the revisions password, hashed with the named hash algorithm.
     */
	public void setRevisionsPassword(String password, String hashAlgo) {
		// hashAlgo is a text name that HashAlgorithm.fromString turns into POI's enum, so it must
		// match one of POI's algorithm names.
		wb.setRevisionsPassword(password, HashAlgorithm.fromString(hashAlgo));
	}
	//void setSheetName(int sheetIx, String name):
	/* (non-Javadoc)
     * Set the sheet name. Will throw an exception if the name is invalid or the workbook already contains a sheet with this name
     */
	public void setSheetName(int sheetIx, String name) {
		wb.setSheetName(sheetIx, name);
	}
	//void unLock():
	/* (non-Javadoc)
     * unlock the workbook, allowing sheet moving/insertion/deletion/hiding, window rearranging/moving/hiding/un-hiding/adding/deleting.
     * The revision lock is still kept.
     */
	public void unLock() {
		wb.unLock();
	}
	//void unLockRevision():
	/* (non-Javadoc)
     * Unlock the spreadsheet's revisions.
     */
	public void unLockRevision() {
		wb.unLockRevision();
	}
	//void unLockStructure():
	/* (non-Javadoc)
     * Unlock the workbook structure, allowing sheets to be moved, inserted, deleted or hidden.
     */
	public void unLockStructure() {
		wb.unLockStructure();
	}
	//void unLockWindows():
	/* (non-Javadoc)
     * Unlock workbook windows, allowing rearranging, moving, hiding, un-hiding, adding, or deleting windows.
     */
	public void unLockWindows() {
		wb.unLockWindows();
	}
	
	//void write(OutputStream stream) throws IOException:
	/* (non-Javadoc)
     * Write out this workbook to an Outputstream.
     */
	private void write(OutputStream stream) throws IOException {
		// Private, so code outside this class can only save through the asynchronous write2.
		wb.write(stream);
	}
	
	/**
	 * Writes the workbook to a file
	 * @param Path to destination file (e.g. "/storage/emulated/0")
	 * @param Filename e.g. myWorkbook.xlsx
	 * Consumes IOException in case of error
	 */
	//void write2(String localPath, String localFilename) throws IOException:
	/* (non-Javadoc)
     * Write out this workbook with a subevent. Asynchronous call. Use eventName_written(success,message) to react on finish.
     */
	public void write2(final String localPath, final String localFilename) throws IOException {
		// Returns at once. The file is written on a background thread, and the result arrives
		// later as eventName_written(success, message). The message is "" on success or the
		// exception's simple class name on failure, and the full exception is stored with
		// setLastException. The background thread reads wb while the caller keeps running, so
		// leave the workbook unchanged until the event arrives.
		BA.submitRunnable(new Runnable() {

			@Override
			public void run() {
			// Path and name are joined by File(parent, child). For example, "/storage/emulated/0"
			// and "book.xlsx" give "/storage/emulated/0/book.xlsx". The directory must already
			// exist, or FileOutputStream throws FileNotFoundException.
			File localFile = new File(localPath, localFilename);
				try {
					FileOutputStream fileOut = new FileOutputStream(localFile);
					try {
						write(fileOut);
					} finally {
						fileOut.close();
					}
					ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_written", true, new Object[]{true,""} );
				} catch (FileNotFoundException fnf) {
					ba.setLastException(fnf);
					ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_written", true, new Object[]{false,"FileNotFoundException"} );
				} catch (IOException ioe) {
					ba.setLastException(ioe);
					ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_written", true, new Object[]{false,"IOException"} );
				}
			}
		}, this, 0);
	}
	
}
