/*
 * Starts the app as an Android activity and loads its settings into static process globals that
 * other modules and tests read directly. onCreate builds processBA on this activity and fills its
 * sub table from main's _ methods before the funciones calls, which take processBA. Until onCreate
 * runs, processBA is null and the globals keep their initial values.
 */
package ot.imprimirtagspreciosv20;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * The app's start (B4A module "main"). Its process globals hold the settings and language strings
 * that funciones loads. onCreate makes the BA that joins the modules to Android, with this activity
 * as context, and keeps it in processBA for the modules' callers.
 */
public class main extends Activity {
public static BA processBA = null;
/**
 * One MSSQL instance shared through this static field, made when the class loads.
 */
public static com.velrero.MSSQL.MSSQL _mssql = new com.velrero.MSSQL.MSSQL();
public static String _sservidor = "";
public static String _sbase = "";
public static String _squeryproductos = "";
public static String _susuario = "";
public static String _sclave = "";
public static String _stipoacceso = "";
public static boolean _svalidarean13 = false;
public static int _stipoimpresion = 0;
public static int _sidioma = 0;
public static String _scampo = "";
/**
 * Null until the settings load, which fills it from the settings file's last line or with two
 * default entries.
 */
public static String[] _icampos = null;
public static String _simainlayout = "";
public static String _simi1 = "";
public static String _simi2 = "";
public static String _simi3 = "";
public static String _simi4 = "";
public static String _simi5 = "";
public static String _siconfiglayout = "";
public static String _siparamlayout = "";
public static String _siproductoslayout = "";
public static String[] _sispconexion = new String[14];
public static String[] _sisptipoimpresion = new String[3];
public static String _sierror = "";
public static String _sierrimp = "";
public static String _siprod = "";
public static String _siinexistente = "";
public static String _sicodinvalido = "";
public static String _siimprimiendo = "";
public static String _sicantinvalida = "";
public static String _siguarstock = "";
public static String _simarcandoprod = "";
public static String _siactprod = "";
public static String _sicopprod = "";
public static String _sierrcopiarprod = "";
public static String _sisincprod = "";
public static String _sierringprod = "";
public static String _siactprodfinal = "";
public static String _siconfborrarmov = "";
public static String _sisi = "";
public static String _sino = "";
public static String[] _siservidor = new String[4];
public static String[] _sibasededatos = new String[4];
public static String[] _siusuario = new String[3];

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
processBA = new BA(this, null, null, "ot.imprimirtagspreciosv20.main");
// Without this the sub table stays null, and raiseEvent2 fails on its lookup for any event raised
// on processBA.
processBA.loadHtSubs(main.class);
try {
funciones._process_globals();
funciones._cargarparametros(processBA);
 } 
       catch (Exception e) {
// onCreate cannot throw checked exceptions, so a failed load is rethrown unchecked and creation of
// the activity fails.
throw new RuntimeException(e);
 };
}
}
