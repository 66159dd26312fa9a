/*
 * Stand-in for the File keyword of B4A's Core library (outside code that no registry serves),
 * written for this project from its callers: the app's folders and real files.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
	/** The name that stands for the app's assets. */
	public static final String ASSETS = "AssetsDir";

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream stream) {
			setObject(new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8)));
		}

		public void Write(String text) throws IOException {
			getObject().write(text);
		}

		public void Flush() throws IOException {
			getObject().flush();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	/** The file's lines. */
	public List ReadList(String dir, String name) throws IOException {
		List list = new List();
		list.setObject(Files.readAllLines(new java.io.File(dir, name).toPath(), StandardCharsets.UTF_8));
		return list;
	}

	public boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	/** The names in the folder. */
	public List ListFiles(String dir) {
		List list = new List();
		list.setObject(new ArrayList<String>(Arrays.asList(new java.io.File(dir).list())));
		return list;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
		return out;
	}
}
