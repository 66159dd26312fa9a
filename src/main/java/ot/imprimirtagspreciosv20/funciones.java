/*
 * Static helper routines shared by the app's screens. They play three sound cues, load saved
 * settings from an internal text file or fall back to defaults, and write language-specific UI
 * texts and layout names into fields of the main module. They also reshape fixed-layout date
 * strings, list files by wildcard patterns, toggle keep-screen-on, append to a local log file and
 * read Wi-Fi connection info. _cargarparametros calls _cargaridioma and then _definircampos, so
 * texts and label fields always follow the values just loaded. _process_globals creates the sound
 * pools, which each player then loads lazily on its first call.
 */
package ot.imprimirtagspreciosv20;

import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4j.object.JavaObject;

public class funciones {
/**
 * Every routine that touches the main module reads it through this instance's _main field, so that
 * field must be set before _cargaridioma, _cargarparametros, _definircampos or _mslog run.
 */
private static funciones mostCurrent = new funciones();
/**
 * Always throws, so callers cannot obtain an object for this module.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each pool is paired with the int that follows it, which holds the id returned by Load and stays
 * 0 until the first play loads the sound.
 */
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
public static int _error = 0;
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp2 = null;
public static int _confirmacion = 0;
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp3 = null;
public static int _alerta = 0;
public b4a.example.dateutils _dateutils = null;
public ot.imprimirtagspreciosv20.main _main = null;
public ot.imprimirtagspreciosv20.config _config = null;
public ot.imprimirtagspreciosv20.mailparser _mailparser = null;
public ot.imprimirtagspreciosv20.productos _productos = null;
public ot.imprimirtagspreciosv20.starter _starter = null;
public ot.imprimirtagspreciosv20.b4xcollections _b4xcollections = null;
public ot.imprimirtagspreciosv20.httputils2service _httputils2service = null;
public ot.imprimirtagspreciosv20.xuiviewsutils _xuiviewsutils = null;
/**
 * If the pool is still uninitialized, _ibalerta initializes it, sets _alerta and returns at its
 * Sleep, so control comes back here with both ready. The Play arguments are id, left and right
 * volume, priority, loop count (0 plays once) and rate.
 */
public static String  _balerta(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sp3.IsInitialized())) { 
_ibalerta(_ba);};
_sp3.Play(_alerta,(float) (0.5),(float) (0.5),(int) (1),(int) (0),(float) (1));
return "";
}
/**
 * Same lazy pattern as _balerta, using the second pool and its id at half volume on both channels.
 */
public static String  _bconfirmacion(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sp2.IsInitialized())) { 
_ibconfirmacion(_ba);};
_sp2.Play(_confirmacion,(float) (0.5),(float) (0.5),(int) (1),(int) (0),(float) (1));
return "";
}
/**
 * Differs from the other two cues by playing at full volume with a loop count of 1, so the sound
 * repeats once and is heard twice.
 */
public static String  _berror(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sp.IsInitialized())) { 
_iberror(_ba);};
_sp.Play(_error,(float) (1),(float) (1),(int) (1),(int) (1),(float) (1));
return "";
}
public static String  _cargaridioma(anywheresoftware.b4a.BA _ba) throws Exception{
// switchObjectToInt returns the position of _sidioma among the listed values, so 1 selects case 0
// and 2 selects case 1. Any other value matches no case and leaves every text and layout name as
// it was.
switch (BA.switchObjectToInt(mostCurrent._main._sidioma,(int) (1),(int) (2))) {
case 0: {
// Layout names are plain base names: case 0 uses them bare and case 1 adds a "ch" suffix.
mostCurrent._main._simainlayout = "main";
mostCurrent._main._simi1 = "Actualizar Productos";
mostCurrent._main._simi2 = "Sincronizar Movimientos";
mostCurrent._main._simi3 = "Borrar Movimientos";
mostCurrent._main._simi4 = "Ver Productos";
mostCurrent._main._simi5 = "Configurar";
mostCurrent._main._siconfiglayout = "config";
mostCurrent._main._siparamlayout = "param";
mostCurrent._main._siproductoslayout = "productos";
// These arrays are filled from index 1, and index 0 is never written.
mostCurrent._main._sispconexion[(int) (1)] = "Archivo de texto productos.txt";
mostCurrent._main._sispconexion[(int) (2)] = "Archivo Excel productos.xls";
mostCurrent._main._sispconexion[(int) (3)] = "Base de datos SQL Batch";
mostCurrent._main._sispconexion[(int) (4)] = "Base de datos SQL Online";
mostCurrent._main._sispconexion[(int) (5)] = "Base de datos MySQL Batch";
mostCurrent._main._sispconexion[(int) (6)] = "Base de datos MySQL Online";
mostCurrent._main._sispconexion[(int) (7)] = "Consulta Web Online";
mostCurrent._main._sispconexion[(int) (8)] = "Email formato Zeus";
mostCurrent._main._sispconexion[(int) (9)] = "Archivo Access (*.accdb)";
mostCurrent._main._sispconexion[(int) (10)] = "Api Loyverse";
mostCurrent._main._sispconexion[(int) (11)] = "Email formato Texto";
mostCurrent._main._sispconexion[(int) (12)] = "Google Drive Excel";
mostCurrent._main._sispconexion[(int) (13)] = "Tienda Ejemplo csv";
mostCurrent._main._sisptipoimpresion[(int) (1)] = "Básico QR Horizontal";
mostCurrent._main._sisptipoimpresion[(int) (2)] = "Básico CB Horizontal";
mostCurrent._main._sierror = "Error";
mostCurrent._main._sierrimp = "Sin conexión con la impresora. Verifique si tiene activado el Bluetooth.";
mostCurrent._main._siprod = "Producto";
mostCurrent._main._siinexistente = "Inexistente";
mostCurrent._main._sicodinvalido = "Código inválido";
mostCurrent._main._siimprimiendo = "Imprimiendo ...";
mostCurrent._main._sicantinvalida = "Cantidad inválida";
mostCurrent._main._siguarstock = "Guardando stock ...";
mostCurrent._main._simarcandoprod = "Marcando producto ...";
mostCurrent._main._siactprod = "Actualizando Productos ...";
mostCurrent._main._sicopprod = "Copiando Productos ...";
mostCurrent._main._sierrcopiarprod = "Error al copiar productos. Verifique la conexión.";
mostCurrent._main._sisincprod = "Ingresando productos";
mostCurrent._main._sierringprod = "Error al ingresar producto.";
mostCurrent._main._siactprodfinal = "Actualización de productos finalizada.";
mostCurrent._main._siconfborrarmov = "¿Confirma que desea borrar los movimientos ingresados?";
mostCurrent._main._sisi = "Si";
mostCurrent._main._sino = "No";
// Writing index 3 here and index 13 above requires _siservidor and _sibasededatos to hold at least
// 4 slots and _sispconexion at least 14.
mostCurrent._main._siservidor[(int) (1)] = "Servidor (IP o Nombre de la PC/Carpeta/):";
mostCurrent._main._siservidor[(int) (2)] = "Servidor (IP:puerto):";
mostCurrent._main._siservidor[(int) (3)] = "Servidor Email (pop.gmail.com):";
mostCurrent._main._sibasededatos[(int) (1)] = "Base de datos:";
mostCurrent._main._sibasededatos[(int) (2)] = "Archivo de productos:";
mostCurrent._main._sibasededatos[(int) (3)] = "Puerto Email (995):";
mostCurrent._main._siusuario[(int) (1)] = "Usuario:";
mostCurrent._main._siusuario[(int) (2)] = "Email:";
 break;
}
case 1: {
// Loads the second text set together with the suffixed layout names.
mostCurrent._main._simainlayout = "mainch";
mostCurrent._main._simi1 = "更新價格和產品";
mostCurrent._main._simi2 = "發送保存的數據";
mostCurrent._main._simi3 = "清除保存的數據";
mostCurrent._main._simi4 = "查看產品";
mostCurrent._main._simi5 = "設置";
mostCurrent._main._siconfiglayout = "configch";
mostCurrent._main._siparamlayout = "paramch";
mostCurrent._main._siproductoslayout = "productosch";
mostCurrent._main._sispconexion[(int) (1)] = "文本文件 productos.txt";
mostCurrent._main._sispconexion[(int) (2)] = "Excel文件 productos.xls";
mostCurrent._main._sispconexion[(int) (3)] = "批處理SQL數據庫";
mostCurrent._main._sispconexion[(int) (4)] = "在線數據庫 SQL";
mostCurrent._main._sispconexion[(int) (5)] = "批處理 MySQL 數據庫";
mostCurrent._main._sispconexion[(int) (6)] = "在線數據庫 MySQL";
mostCurrent._main._sispconexion[(int) (7)] = "查詢網絡在線數據";
mostCurrent._main._sispconexion[(int) (8)] = "Email formato Zeus";
mostCurrent._main._sispconexion[(int) (9)] = "Archivo Access (*.accdb)";
mostCurrent._main._sispconexion[(int) (10)] = "Api Loyverse";
mostCurrent._main._sispconexion[(int) (11)] = "Email formato Texto";
mostCurrent._main._sispconexion[(int) (12)] = "Google Drive Excel";
mostCurrent._main._sispconexion[(int) (13)] = "Tienda Ejemplo csv";
mostCurrent._main._sisptipoimpresion[(int) (1)] = "Básico QR Horizontal";
mostCurrent._main._sisptipoimpresion[(int) (2)] = "Básico CB Horizontal";
mostCurrent._main._sierror = "錯誤";
mostCurrent._main._sierrimp = "未連接到打印機。 檢查您是否已打開藍牙！";
mostCurrent._main._siprod = "產品";
mostCurrent._main._siinexistente = "不存在的";
mostCurrent._main._sicodinvalido = "無效的代碼";
mostCurrent._main._siimprimiendo = "印刷";
mostCurrent._main._sicantinvalida = "數量無效";
mostCurrent._main._siguarstock = "節省庫存";
mostCurrent._main._simarcandoprod = "註冊產品";
mostCurrent._main._siactprod = "更新產品";
mostCurrent._main._sicopprod = "複製產品";
mostCurrent._main._sierrcopiarprod = "複製產品時出錯。 檢查連接。";
mostCurrent._main._sisincprod = "插入產品";
mostCurrent._main._sierringprod = "輸入產品時出錯。";
mostCurrent._main._siactprodfinal = "產品更新完成。";
mostCurrent._main._siconfborrarmov = "您確定要刪除插入的數據嗎？";
mostCurrent._main._sisi = "是的";
mostCurrent._main._sino = "不";
mostCurrent._main._siservidor[(int) (1)] = "服務器（IP 或 PC 名稱/文件夾/）：";
mostCurrent._main._siservidor[(int) (2)] = "服務器（IP：端口）：";
mostCurrent._main._siservidor[(int) (3)] = "Servidor Email (pop.hostinger.com):";
mostCurrent._main._sibasededatos[(int) (1)] = "數據庫：";
mostCurrent._main._sibasededatos[(int) (2)] = "產品檔案：";
mostCurrent._main._sibasededatos[(int) (3)] = "Puerto Email (995):";
mostCurrent._main._siusuario[(int) (1)] = "Usuario:";
mostCurrent._main._siusuario[(int) (2)] = "Email:";
 break;
}
}
;
return "";
}
/**
 * Reads the settings file line by line and assigns entries by fixed position 0 to 9: server,
 * database, product query, user, password, access type, EAN-13 flag, print type, language and
 * field list. A missing file, or one with fewer than 10 lines, throws inside the try block. The
 * catch then overwrites all ten values with defaults, including any already assigned from the
 * file.
 */
public static String  _cargarparametros(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
try { _ls = new anywheresoftware.b4a.objects.collections.List();
_ls = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impresiontagsprecios37.txt");
mostCurrent._main._sservidor = BA.ObjectToString(_ls.Get((int) (0)));
mostCurrent._main._sbase = BA.ObjectToString(_ls.Get((int) (1)));
mostCurrent._main._squeryproductos = BA.ObjectToString(_ls.Get((int) (2)));
mostCurrent._main._susuario = BA.ObjectToString(_ls.Get((int) (3)));
mostCurrent._main._sclave = BA.ObjectToString(_ls.Get((int) (4)));
mostCurrent._main._stipoacceso = BA.ObjectToString(_ls.Get((int) (5)));
// ObjectToBoolean parses the stored line text, so the line must spell a boolean.
mostCurrent._main._svalidarean13 = BA.ObjectToBoolean(_ls.Get((int) (6)));
mostCurrent._main._stipoimpresion = (int) (BA.ObjectToNumber(_ls.Get((int) (7))));
// Numeric lines are parsed as numbers and truncated to int. This value decides which branch
// _cargaridioma takes.
mostCurrent._main._sidioma = (int) (BA.ObjectToNumber(_ls.Get((int) (8))));
mostCurrent._main._scampo = BA.ObjectToString(_ls.Get((int) (9)));
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
// no saved settings: fall back to defaults
mostCurrent._main._sservidor = "192.168.1.40";
mostCurrent._main._sbase = "Verificador";
mostCurrent._main._squeryproductos = "vProdTagsV3";
mostCurrent._main._susuario = "sa";
mostCurrent._main._sclave = "sa";
mostCurrent._main._stipoacceso = "3";
mostCurrent._main._svalidarean13 = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._stipoimpresion = (int) (1);
mostCurrent._main._sidioma = (int) (1);
// The default field list holds two comma-separated entries, so _definircampos produces a
// two-element array from it.
mostCurrent._main._scampo = "Comercio Demo,¡¡¡ OFERTA !!!";
anywheresoftware.b4a.keywords.Common.LogImpl("253674009","Error al cargar seteos",0);
 };
// Runs on both the success and the fallback path, so texts and fields always match the values now
// in main.
_cargaridioma(_ba);
_definircampos(_ba);
return "";
}
/**
 * Keeps characters 0-3, 5-6 and 8-9, turning a yyyy-MM-dd shaped string such as "abcd-ef-gh" into
 * "abcdefgh". Input shorter than 10 characters, or null, throws; the catch logs it and returns "".
 */
public static String  _dateaccess(anywheresoftware.b4a.BA _ba,String _dateintxt) throws Exception{
try { if (true) return _dateintxt.substring((int) (0),(int) (4))+_dateintxt.substring((int) (5),(int) (7))+_dateintxt.substring((int) (8),(int) (10));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("254394885","Error conviertiendo fecha a SQL : "+_dateintxt+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
if (true) return "";
 };
return "";
}
/**
 * Turns a dd/MM/yyyy shaped string into yyyyMMdd, and an empty string into today's date. Setting
 * the date format changes it for every later DateTime.Date call in the process.
 */
public static String  _datesql(anywheresoftware.b4a.BA _ba,String _dateintxt) throws Exception{
String _q = "";
String _datenow = "";
_q = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_datenow = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
try { if ((_dateintxt).equals("")) { 
_q = _datenow;
 }else {
// Takes characters 6-9, then 3-4, then 0-1, so "ab/cd/efgh" becomes "efghcdab".
if (true) return _dateintxt.substring((int) (6),(int) (10))+_dateintxt.substring((int) (3),(int) (5))+_dateintxt.substring((int) (0),(int) (2));
 };
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("254329356","Error conviertiendo fecha a SQL : "+_dateintxt+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// Only reached on the empty-input path or after an exception. _q is still "" in the second case,
// so a bad date yields "".
if (true) return _q;
return "";
}
public static String  _datesql2(anywheresoftware.b4a.BA _ba,String _dateintxt) throws Exception{
// Uses the same slicing as _dateaccess: "abcd-ef-gh" becomes "abcdefgh". Failures are logged and
// return "".
try { if (true) return _dateintxt.substring((int) (0),(int) (4))+_dateintxt.substring((int) (5),(int) (7))+_dateintxt.substring((int) (8),(int) (10));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("254525957","Error conviertiendo fecha a TXT : "+_dateintxt+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
if (true) return "";
 };
return "";
}
public static String  _datetxt(anywheresoftware.b4a.BA _ba,String _dateintxt) throws Exception{
// Reverses a yyyyMMdd shaped string into dd/MM/yyyy: "abcdefgh" becomes "gh/ef/abcd" through
// characters 6-7, 4-5 and 0-3. Input shorter than 8 characters throws and returns "".
try { if (true) return _dateintxt.substring((int) (6),(int) (8))+"/"+_dateintxt.substring((int) (4),(int) (6))+"/"+_dateintxt.substring((int) (0),(int) (4));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("254460421","Error conviertiendo fecha a TXT : "+_dateintxt+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
if (true) return "";
 };
return "";
}
public static String  _definircampos(anywheresoftware.b4a.BA _ba) throws Exception{
// Splits the comma-separated field text into the array the rest of the app reads. Each comma
// starts a new element.
mostCurrent._main._icampos = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._main._scampo);
return "";
}
/**
 * Returns the names in a folder that match any of the comma-separated wildcard patterns,
 * optionally sorted case-insensitively. An invalid folder shows a message box and returns an empty
 * list.
 */
public static anywheresoftware.b4a.objects.collections.List  _fileslist(anywheresoftware.b4a.BA _ba,String _folder,String _patterns,boolean _sort,boolean _ascending) throws Exception{
anywheresoftware.b4a.objects.collections.List _results = null;
int _i1 = 0;
anywheresoftware.b4a.objects.collections.List _subf = null;
int _i2 = 0;
String[] _p = null;
String _f = "";
String _pat = "";
_results = new anywheresoftware.b4a.objects.collections.List();
_results.Initialize();
// The directory is tested with an empty parent, so _folder must be a full path.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory("",_folder)) { 
_i1 = 0;
_i2 = 0;
_subf = new anywheresoftware.b4a.objects.collections.List();
_f = "";
_pat = "";
_subf = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
_p = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_patterns);
{
final int step24 = 1;
// With an empty folder the limit is -1 and the loop body never runs.
final int limit24 = (int) (_subf.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit24 ;_i1 = _i1 + step24 ) {
{
final int step26 = 1;
final int limit26 = (int) (_p.length-1);
_i2 = (int) (0) ;
for (;_i2 <= limit26 ;_i2 = _i2 + step26 ) {
_f = BA.ObjectToString(_subf.Get(_i1));
// wildcard pattern to regex; compared case-insensitively
_pat = "^"+_p[_i2].trim().toUpperCase().replace(".","\\.").replace("*",".+").replace("?",".")+"$";
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_pat,_f.toUpperCase())) { 
// The test runs once per pattern, so a name matching two patterns is added twice.
_results.Add((Object)(_f.trim()));
 };
 }
};
 }
};
if (_sort) { 
_results.SortCaseInsensitive(_ascending);};
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Se debe ingresar una carpeta válida."),BA.ObjectToCharSequence("NOTICE"),_ba);
 };
if (true) return _results;
return null;
}
/**
 * Starts the resumable sub and hands its wrapper to the caller, who can wait for it. The
 * completion result is the connection info wrapped in a JavaObject.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getwifiinfo(anywheresoftware.b4a.BA _ba) throws Exception {
ResumableSub_GetWifiInfo rsub = new ResumableSub_GetWifiInfo(null,_ba);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Has no Sleep or Wait For, so a single resume call runs from state 0 straight to completion.
 */
public static class ResumableSub_GetWifiInfo extends BA.ResumableSub {
public ResumableSub_GetWifiInfo(ot.imprimirtagspreciosv20.funciones parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
ot.imprimirtagspreciosv20.funciones parent;
anywheresoftware.b4a.BA _ba;
JavaObject _wifimanager = null;
JavaObject _wifiinfo = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_wifimanager = new JavaObject();
_wifiinfo = new JavaObject();
// Looks up the system Wi-Fi service through the process context, then asks it for the current
// connection info.
_wifimanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wifimanager.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA).RunMethod("getSystemService",new Object[]{(Object)("wifi")}));
_wifiinfo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wifimanager.RunMethod("getConnectionInfo",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_wifiinfo);
return;

default:
}
}
}
}
;
/**
 * Runs state 0 immediately. Control returns to the caller at the Sleep, with the pool initialized
 * and the sound id stored.
 */
public static void  _ibalerta(anywheresoftware.b4a.BA _ba) throws Exception {
new ResumableSub_ibAlerta(null,_ba).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Follows the usual state machine: 0 is the first entry, 2 is the resume point after Sleep, 1 ends
 * the sub and -1 exits. "if (true) break" leaves only the switch, and the while loop then
 * dispatches the new state.
 */
public static class ResumableSub_ibAlerta extends BA.ResumableSub {
public ResumableSub_ibAlerta(ot.imprimirtagspreciosv20.funciones parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
ot.imprimirtagspreciosv20.funciones parent;
anywheresoftware.b4a.BA _ba;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Allows at most 4 streams at once in this pool.
_sp3.Initialize((int) (4));
// parent is null here, but _alerta is static, so parent._alerta refers to the class field and no
// instance is dereferenced.
parent._alerta = _sp3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"overheat.ogg");
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (500));
// resumed in state 2 once the sound has had time to load
this.state = 2;
return;
case 2:
this.state = 1;
// Plays the alert once the sub resumes after the wait, with the same arguments as _balerta.
_sp3.Play(parent._alerta,(float) (0.5),(float) (0.5),(int) (1),(int) (0),(float) (1));
if (true) break;

case 1:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
;
/**
 * Loader for the confirmation cue, working the same way as _ibalerta on the second pool.
 */
public static void  _ibconfirmacion(anywheresoftware.b4a.BA _ba) throws Exception {
new ResumableSub_ibConfirmacion(null,_ba).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_ibConfirmacion extends BA.ResumableSub {
public ResumableSub_ibConfirmacion(ot.imprimirtagspreciosv20.funciones parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
ot.imprimirtagspreciosv20.funciones parent;
anywheresoftware.b4a.BA _ba;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sp2.Initialize((int) (4));
// Stores the id through the null parent in the same way, which works because _confirmacion is
// static.
parent._confirmacion = _sp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"confirmacion.ogg");
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (500));
// resumed in state 2 once the sound has had time to load
this.state = 2;
return;
case 2:
this.state = 1;
_sp2.Play(parent._confirmacion,(float) (0.5),(float) (0.5),(int) (1),(int) (0),(float) (1));
if (true) break;

case 1:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
;
/**
 * Loader for the error cue on the first pool, following the same state sequence.
 */
public static void  _iberror(anywheresoftware.b4a.BA _ba) throws Exception {
new ResumableSub_ibError(null,_ba).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_ibError extends BA.ResumableSub {
public ResumableSub_ibError(ot.imprimirtagspreciosv20.funciones parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
ot.imprimirtagspreciosv20.funciones parent;
anywheresoftware.b4a.BA _ba;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sp.Initialize((int) (4));
parent._error = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.ogg");
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (500));
// resumed in state 2 once the sound has had time to load
this.state = 2;
return;
case 2:
this.state = 1;
// The delayed play also repeats once at full volume, matching _berror.
_sp.Play(parent._error,(float) (1),(float) (1),(int) (1),(int) (1),(float) (1));
if (true) break;

case 1:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
;
/**
 * Gets the current activity through reflection, then its window, and adds or clears the
 * keep-screen-on flag. The flag value is passed as text with the primitive int type named, so the
 * call can resolve addFlags(int) or clearFlags(int).
 */
public static String  _keepscreenon(anywheresoftware.b4a.BA _ba,boolean _activate) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
_ref.Target = _ref.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
_ref.Target = _ref.RunMethod("getWindow");
_ref.RunMethod2(BA.ObjectToString(_activate ? (Object)("addFlags") : (Object)("clearFlags")),BA.NumberToString(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
return "";
}
/**
 * Points the main module's SQL connection at the stored server, database and credentials. If that
 * throws, the text is written to the local log with a prefix. It also changes the process-wide
 * date format.
 */
public static String  _mslog(anywheresoftware.b4a.BA _ba,String _txtlog) throws Exception{
String _strfecha = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy-MM-dd HH:mm:ss");
_strfecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
try { mostCurrent._main._mssql.setDatabase(mostCurrent._main._sservidor,mostCurrent._main._sbase,mostCurrent._main._susuario,mostCurrent._main._sclave);
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
_pdalog(_ba,"Error al ingresar log remoto: "+_txtlog);
 };
return "";
}
/**
 * Appends one "timestamp,text" line ending in CR LF to logs.txt in external storage, then mirrors
 * it to the debug log.
 */
public static String  _pdalog(anywheresoftware.b4a.BA _ba,String _txtlog) throws Exception{
String _strfecha = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _txtwriter = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy HH:mm:ss");
_strfecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
try { _txtwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Opening in append mode keeps earlier entries. A failure here, such as unavailable storage, jumps
// to the catch and only writes a debug-log line.
_txtwriter.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"logs.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
_txtwriter.Write(_strfecha+","+_txtlog+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
// Flushing before closing makes sure the line reaches the file.
_txtwriter.Flush();
_txtwriter.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("253608458",_strfecha+","+_txtlog,0);
 } 
       catch (Exception e15) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("253608460","Error al ingresar log local",0);
 };
return "";
}
/**
 * Runs before any other routine in this module and creates uninitialized pools, so IsInitialized
 * is false and the first play of each cue loads its sound.
 */
public static String  _process_globals() throws Exception{
_sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_error = 0;
_sp2 = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_confirmacion = 0;
_sp3 = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_alerta = 0;
return "";
}
}
