/*
 * Finds the mount path of removable storage, or an empty string when none is found. getMountSD
 * picks one strategy by API level. Below 19 it parses vold.fstab and filters the paths against
 * /proc/mounts. At 19–20 it walks StorageManager volumes through reflection. At 21 and above it
 * asks Environment about each app-specific external files directory. Each strategy re-checks the
 * level itself, so calling one directly on an older device returns "".
 */
package com.fenvelor.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class SDCardUtil{
	public String getMountSD(Context context){
		if (Build.VERSION.SDK_INT < 19) return this.getMount_sd_under19API();
		else if (Build.VERSION.SDK_INT < 21) return this.getMount_sd_under21API(context);
		else return this.getMount_sd_over21API(context);
	}

	@TargetApi(21)
	private String getMount_sd_over21API(Context context){
		if (Build.VERSION.SDK_INT < 21) return "";
		// Null entries in the returned array are skipped below.
		File[] sdCardPath = context.getExternalFilesDirs(null);
		for (File path : sdCardPath) {
			if (path != null) {
				// isRemovable() returns true if it is removable (SD Card, USB Connected Storage)
				//     If it is build in memory (Non-Removable), then it returns false
				if (Environment.isExternalStorageRemovable(path)) {
					// getExternalFilesDirs returns app-specific directories such as
					// <volume>/Android/data/<package>/files, so getParent gives
					// <volume>/Android/data/<package>, not the volume root.
					String strpath = path.getParent();
					return strpath;
				}
			}
		}
		return "";
	}

	@TargetApi(19)
	private String getMount_sd_under21API(Context context){
		if (Build.VERSION.SDK_INT < 19) return "";
		StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumeList, getPathFile and isRemovable are called reflectively. If any is
			// missing or fails, the error is logged and "" is returned. The first removable volume
			// whose path appears in /proc/mounts wins.
			Method getVolumeList = mStorageManager.getClass().getDeclaredMethod("getVolumeList");
			Object[] getVolumeArr = (Object[]) getVolumeList.invoke(mStorageManager);
			Method getPath = null;
			Method isRemovable = null;
			for(Object volumeObj : getVolumeArr){
				getPath = volumeObj.getClass().getDeclaredMethod("getPathFile");
				File getPathFile = (File) getPath.invoke(volumeObj);
				String curPath = getPathFile.getAbsolutePath();
				isRemovable = volumeObj.getClass().getDeclaredMethod("isRemovable");
				boolean bl_Remove = (Boolean) isRemovable.invoke(volumeObj);
				if(bl_Remove){
					boolean bl = this.isMountedBasePath(curPath);
					if(bl)return curPath;
				}
			}

		} catch (NoSuchMethodException e) {
			LogUtils.Message("NoSuchMethodException",e);
		} catch (InvocationTargetException e) {
			LogUtils.Message("InvocationTargetException",e);
		} catch (IllegalAccessException e) {
			LogUtils.Message("IllegalAccessException",e);
		}
		return "";
	}

	private String getMount_sd_under19API(){
		List<String> mMountsPath = new ArrayList<String>();
		Scanner Scon=null;
		try {
			Scon	= new Scanner(new FileInputStream (new File ("/system/etc/vold.fstab")));
			while (Scon.hasNextLine ()){
				String strLine = Scon.nextLine();
				// Only dev_mount and fuse_mount lines are used, and the third space-separated
				// field is taken as the mount point. Tabs are turned into spaces first so split
				// sees one separator.
				if (strLine.startsWith ("dev_mount") || strLine.startsWith ("fuse_mount")) {
					strLine=strLine.replaceAll("\t", " ");
					String[] paths = strLine.split(" ");
					if(!mMountsPath.contains(paths[2]))
						mMountsPath.add(paths[2]);
				}
			}
		} catch (FileNotFoundException e) {
			// Without vold.fstab there are no candidates, so "".
			return "";
		} finally {
			if(Scon!=null)Scon.close();
		}
		// When primary external storage is built in, its path is dropped so only removable
		// candidates remain.
		if (!Environment.isExternalStorageRemovable()) {
			mMountsPath.remove(this.getExternalStorage());
		}
		for(int i=0;i<mMountsPath.size();i++){
			if (!this.isMounted(mMountsPath.get(i))) {
				// Stepping i back keeps the element that shifted into slot i from being skipped.
				mMountsPath.remove(i--);
				// 去掉任何未安装的存储装置
			}
		}
		// The first surviving candidate in file order is returned.
		if(mMountsPath.size()>0)return mMountsPath.get(0);
		return "";
	}

	private String getExternalStorage(){
		return Environment.getExternalStorageDirectory ().getPath ();
	}

	/**
	 * Matches by substring against whole lines, so any line containing mountPath counts. A missing
	 * /proc/mounts throws a RuntimeException rather than returning false.
	 */
	private boolean isMounted(String mountPath){
		Scanner Scon=null;
		try {
			Scon=new Scanner(new FileInputStream (new File ("/proc/mounts")));
			while (Scon.hasNextLine())
				if (Scon.nextLine ().contains(mountPath))
					return true;
		} catch (FileNotFoundException e) {
			throw new RuntimeException (e);
		} finally {
			if(Scon!=null)Scon.close();
		}
		return false;
	}

	/**
	 * Same substring test as isMounted, but a missing file returns false and read errors are
	 * printed, not thrown.
	 */
	private boolean isMountedBasePath(String mountPath){
		// 判断sdcard挂载状态
		File file = new File("/proc/mounts");
		if (!file.exists()) {
			return false;
		}
		BufferedReader reader=null;
		try {
			reader = new BufferedReader(new FileReader(file));
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.contains(mountPath)) {
					return true;
				}
			}
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return false;

	}
	
}
