/*
 * Wraps Android's SpeechRecognizer so that a caller receives recognition events as subs on its own
 * object, named by the event prefix given to initialize plus _onBeginningOfSpeech, _onEndOfSpeech,
 * _onError, _onResults or _onRmsChanged. Calls go in order: initialize creates the recognizer and
 * timers, start builds the hands-free intent and attaches the listener, startlistening and
 * stoplistening drive one session, and flush tears it down. Every listener callback enters
 * speechrecognizer_event, which forwards it with CallSubDelayed. While recognition runs, the music
 * stream is muted and a restore timer puts its volume back, and a second timer raises a
 * speech-timeout error when neither a result nor an error has arrived in time.
 */
package ot.imprimirtagspreciosv20;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xspeechrecognizer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance of the class, so it is loaded by reflection only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA on first use only, then runs class_globals on every call, which
     * resets all fields below to their defaults. In shell mode class_globals is called by
     * reflection, otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ot.imprimirtagspreciosv20.xspeechrecognizer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }

        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xspeechrecognizer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _speechrecognizerwrapper = null;
public anywheresoftware.b4j.object.JavaObject _speechrecognizer = null;
public anywheresoftware.b4a.objects.IntentWrapper _speechrecognizerintent = null;
public boolean _speechrecognizer_initialized = false;
public boolean _speechrecognizer_started = false;
public Object _speechrecognizer_parent = null;
public String _speechrecognizer_event_name = "";
public anywheresoftware.b4a.phone.Phone _obj_phone = null;
public anywheresoftware.b4a.objects.Timer _obj_music_volume_restore_timer = null;
public anywheresoftware.b4a.objects.Timer _obj_force_speech_timeout = null;
/**
 * Music stream volume saved before muting, written back when the restore timer ticks or on flush.
 */
public int _gen_music_volume = 0;
/**
 * True between a startlistening call and the next stoplistening, result or error, and blocks a
 * second startlistening.
 */
public boolean _gen_speech_listening = false;
public b4a.example.dateutils _dateutils = null;
public ot.imprimirtagspreciosv20.main _main = null;
public ot.imprimirtagspreciosv20.config _config = null;
public ot.imprimirtagspreciosv20.funciones _funciones = null;
public ot.imprimirtagspreciosv20.mailparser _mailparser = null;
public ot.imprimirtagspreciosv20.productos _productos = null;
public ot.imprimirtagspreciosv20.starter _starter = null;
public ot.imprimirtagspreciosv20.b4xcollections _b4xcollections = null;
public ot.imprimirtagspreciosv20.httputils2service _httputils2service = null;
public ot.imprimirtagspreciosv20.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_speechrecognizerwrapper = new anywheresoftware.b4j.object.JavaObject();
_speechrecognizer = new anywheresoftware.b4j.object.JavaObject();
_speechrecognizerintent = new anywheresoftware.b4a.objects.IntentWrapper();
_speechrecognizer_initialized = false;
_speechrecognizer_started = false;
_speechrecognizer_parent = new Object();
_speechrecognizer_event_name = "";
_obj_phone = new anywheresoftware.b4a.phone.Phone();
_obj_music_volume_restore_timer = new anywheresoftware.b4a.objects.Timer();
_obj_force_speech_timeout = new anywheresoftware.b4a.objects.Timer();
_gen_music_volume = 0;
_gen_speech_listening = false;
return "";
}
/**
 * Fires after the forced-timeout interval and feeds a synthetic onError with ERROR_SPEECH_TIMEOUT
 * into speechrecognizer_event, so the caller sees it like a real timeout and the recognizer is
 * rebuilt.
 */
public String  _event_obj_force_speech_timeout_tick() throws Exception{
_speechrecognizer_event("onError",new Object[]{_speechrecognizerwrapper.GetField("ERROR_SPEECH_TIMEOUT")});
return "";
}
/**
 * Disables itself first so it fires only once per muting, then sets stream 3 back to the saved
 * volume.
 */
public String  _event_obj_music_restore_timer_tick() throws Exception{
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // stream 3 is the music stream
_obj_phone.SetVolume(3,_gen_music_volume,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing unless start has run. Exceptions from destroy are recorded with setLastException
 * instead of propagating, so the volume restore and flag resets below still run.
 */
public String  _flush() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
_stoplistening();
try { 
_speechrecognizer.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e7) {
			ba.setLastException(e7); };
// Restores the volume at once instead of waiting for the timer; skipped when the restore interval
// given to initialize was zero or less.
if (_obj_music_volume_restore_timer.IsInitialized()) { 
_event_obj_music_restore_timer_tick();
 };
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * BA.switchObjectToInt returns the position of the code among the listed SpeechRecognizer
 * constants, read at runtime from the wrapper. For example, a code equal to ERROR_NETWORK, the
 * fourth entry, gives 3 and "Network error", while a code matching none, say 42, returns "Unknown
 * error (code 42)".
 */
public String  _get_error_msg(int _code) throws Exception{
switch (BA.switchObjectToInt(_code,(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_AUDIO"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_CLIENT"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_INSUFFICIENT_PERMISSIONS"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_NETWORK"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_NETWORK_TIMEOUT"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_NO_MATCH"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_RECOGNIZER_BUSY"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_SERVER"))),(int)(BA.ObjectToNumber(_speechrecognizerwrapper.GetField("ERROR_SPEECH_TIMEOUT"))))) {
case 0: {
if (true) return "Audio error";
 break; }
case 1: {
if (true) return "Client error";
 break; }
case 2: {
if (true) return "Insufficient permissions";
 break; }
case 3: {
if (true) return "Network error";
 break; }
case 4: {
if (true) return "Network timeout";
 break; }
case 5: {
if (true) return "No match";
 break; }
case 6: {
if (true) return "Recognizer busy";
 break; }
case 7: {
if (true) return "Server error";
 break; }
case 8: {
if (true) return "Speech timeout";
 break; }
default: {
if (true) return "Unknown error (code "+BA.NumberToString(_code)+")";
 break; }
}
;
return "";
}
/**
 * The two intervals are timer periods in milliseconds; a value of zero or less leaves that timer
 * uninitialized, which turns off muting or the forced timeout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _event_target,String _event_name,int _obj_music_volume_restore_interval,int _obj_force_speech_timeout_interval) throws Exception{
innerInitialize(_ba);
if (_speechrecognizer_initialized) { 
if (true) return "";};
_speechrecognizer_parent = _event_target;
_speechrecognizer_event_name = _event_name;
_speechrecognizerwrapper.InitializeStatic("android.speech.SpeechRecognizer");
// Creates the recognizer through the static createSpeechRecognizer using the application context,
// then wraps the result so methods can be run on it.
_speechrecognizer = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_speechrecognizerwrapper.RunMethod("createSpeechRecognizer",new Object[]{(_speechrecognizer.InitializeContext(ba)).getObject()}));
if (_obj_music_volume_restore_interval>0) { 
_obj_music_volume_restore_timer.Initialize(ba,"Event_obj_music_restore_timer",(long)(_obj_music_volume_restore_interval));
 };
if (_obj_force_speech_timeout_interval>0) { 
_obj_force_speech_timeout.Initialize(ba,"Event_obj_force_speech_timeout",(long)(_obj_force_speech_timeout_interval));
 };
_speechrecognizer_initialized = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Returns false before initialize; otherwise asks the platform whether a recognition service is
 * available for the context.
 */
public boolean  _isrecognitionavailable() throws Exception{
anywheresoftware.b4j.object.JavaObject _c = null;
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_initialized)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_c = new anywheresoftware.b4j.object.JavaObject();
_c.InitializeContext(ba);
if (true) return BA.ObjectToBoolean(_speechrecognizer.RunMethod("isRecognitionAvailable",new Object[]{_c.getObject()}));
return false;
}
/**
 * No-op when no restore interval was set. Example: music at volume 7, first call saves 7 and sets
 * 0; a second call before the tick sees the timer enabled and keeps 7 instead of saving the muted
 * 0.
 */
public String  _music_suppress() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.IsInitialized())) { 
if (true) return "";};
 // remember the music volume only if no restore is pending
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.getEnabled())) { 
_gen_music_volume = _obj_phone.GetVolume(3);
 };
_obj_phone.SetVolume(3,(int) (0),anywheresoftware.b4a.keywords.Common.False);
 // restart the restore timer
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_obj_music_volume_restore_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Receives every RecognitionListener callback by method name and argument array. Each callback
 * except onRmsChanged re-mutes music and restarts the restore timer, so volume stays down while
 * events keep arriving. Events are forwarded only when the parent has a sub with the matching
 * name.
 */
public String  _speechrecognizer_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _extras = null;
anywheresoftware.b4a.objects.collections.List _partialresults = null;
float _rmsdbvalue = 0f;
if (anywheresoftware.b4a.keywords.Common.Not((_methodname.equals("onRmsChanged")))) { 
_music_suppress();};
switch (BA.switchObjectToInt(_methodname,"onBeginningOfSpeech","onEndOfSpeech","onError","onResults","onRmsChanged")) {
case 0: {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBeginningOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBeginningOfSpeech");
 };
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onEndOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onEndOfSpeech");
 };
 break; }
// On error the listening state and forced timeout are cleared, the recognizer is destroyed with
// failures recorded, and started is reset so start passes its guard and attaches a new listener
// before the caller is told the code and its message.
case 2: {
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // tear down and set the recognizer up again after an error
try { 
_speechrecognizer.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e17) {
			ba.setLastException(e17); };
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.False;
_start();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onError")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onError",(int) (BA.ObjectToNumber(_args[(int) (0)])),_get_error_msg((int) (BA.ObjectToNumber(_args[(int) (0)]))));
 };
 break; }
// args[0] is the result Bundle; its "results_recognition" string list is passed to the caller as a
// List.
case 3: {
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onResults")) { 
_extras = new anywheresoftware.b4j.object.JavaObject();
_extras = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_args[(int) (0)]);
_partialresults = new anywheresoftware.b4a.objects.collections.List();
_partialresults.setObject((java.util.List)(_extras.RunMethod("getStringArrayList",new Object[]{"results_recognition"})));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onResults",(Object)(_partialresults));
 };
 break; }
// args[0] is the sound level in dB, forwarded as a float.
case 4: {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onRmsChanged")) { 
_rmsdbvalue = (float) (BA.ObjectToNumber(_args[(int) (0)]));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onRmsChanged",(Object)(_rmsdbvalue));
 };
 break; }
}
;
return "";
}
/**
 * Returns without effect before initialize, when already started, or when recognition is
 * unavailable. The volume is saved here only if no restore is pending, so a muted 0 is never
 * captured.
 */
public String  _start() throws Exception{
anywheresoftware.b4j.object.JavaObject _l = null;
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_initialized)) { 
if (true) return "";};
if (_speechrecognizer_started) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_isrecognitionavailable())) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_obj_music_volume_restore_timer.getEnabled())) { 
_gen_music_volume = _obj_phone.GetVolume(3);
 };
// Intent asks for at most one result, prefers offline recognition and enables partial results; it
// is reused by every startlistening call.
_speechrecognizerintent.Initialize("android.speech.action.VOICE_SEARCH_HANDS_FREE",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_speechrecognizerintent.PutExtra("calling_package",(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_speechrecognizerintent.PutExtra("android.speech.extra.MAX_RESULTS",(Object)(1));
_speechrecognizerintent.PutExtra("android.speech.extra.PREFER_OFFLINE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_speechrecognizerintent.PutExtra("android.speech.extra.PARTIAL_RESULTS",(Object)(anywheresoftware.b4a.keywords.Common.True));
 // listener callbacks are raised as SpeechRecognizer_Event
_l = new anywheresoftware.b4j.object.JavaObject();
// CreateEvent builds a RecognitionListener proxy whose callbacks arrive at the
// SpeechRecognizer_Event sub with the method name and arguments.
_l.setObject(_speechrecognizer.CreateEvent(ba,"android.speech.RecognitionListener","SpeechRecognizer",""));
_speechrecognizer.RunMethod("setRecognitionListener",new Object[]{(Object)(_l.getObject())});
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Requires start to have run and no session in progress. Music is muted before listening begins.
 */
public String  _startlistening() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
if (_gen_speech_listening) { 
if (true) return "";};
_music_suppress();
// A failing startListening call is recorded with setLastException and does not stop the flag and
// timer steps below.
try { 
_speechrecognizer.RunMethod("startListening",new Object[]{(Object)(_speechrecognizerintent.getObject())});
 } 
       catch (Exception e8) {
			ba.setLastException(e8); };
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.True;
 // restart the forced timeout
if (_obj_force_speech_timeout.IsInitialized()) { 
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Returns unless a session is active. Muting again restarts the restore timer, so volume returns
 * one interval after stopping.
 */
public String  _stoplistening() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_gen_speech_listening)) { 
if (true) return "";};
_music_suppress();
try { 
_speechrecognizer.RunMethod("stopListening",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e6) {
			ba.setLastException(e6); };
_obj_force_speech_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Records the sender in BA.senderHolder and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
