/*
 * Collects a series of RadarChartItem objects and gives each distinct axis name a fixed index, in
 * the order the name is first seen across all added items. It also tracks the smallest and largest
 * point among entries that carry both a point and a value. getValues, getPoints and getNames lay
 * data out in that shared axis order, so items must be added before those are read. free empties
 * items, axes and the min/max so the chart can be refilled, but it keeps the title.
 */
package com.fenvelor.android.graph.radar;

import java.util.ArrayList;
import java.util.HashMap;

public class RadarChart {
	private ArrayList<RadarChartItem> 		items=null;// 数据
	private HashMap<String, Integer> 		keys=null;//  各个点的键和坐标位置
	private String 							sTitle="";
	private Double 							dblMaxPoint=null,dblMinPoint=null;
	
	public RadarChart(){
		items = new ArrayList<RadarChartItem>();
		keys = new  HashMap<String, Integer>();
	}
	public void add(RadarChartItem item) {
		for(int i=0;i<item.nameSize();i++){
			if(!keys.containsKey(item.getName(i)))
				keys.put(item.getName(i),keys.size());//添加点
			Double dblItem=item.getPoint(i);
			// Min and max stay null until an entry with both a point and a value arrives; entries
			// with a null value never move them.
			if(dblItem!=null&&item.getValue(i)!=null){
				if(dblMaxPoint==null)dblMaxPoint=dblItem;
				else if(dblMaxPoint<dblItem)dblMaxPoint=dblItem;
				if(dblMinPoint==null)dblMinPoint=dblItem;
				else if(dblMinPoint>dblItem)dblMinPoint=dblItem;
			}
		}
		items.add(item);//添加
	}
	public Double getMinPoint(){
		return dblMinPoint;
	}
	public Double getMaxPoint(){
		return dblMaxPoint;
	}
	/**
	 * 获取项目数据
	 * @param position 项目编号
	 * @return
	 */
	public RadarChartItem getData(int position) {
		return items.get(position);
	}
	
	
	/**
	 * 获取数值
	 * @param position 项目编号
	 * @return
	 */
	public Double[] getValues(int position) {
		Double[] listInfo;
		try{
			listInfo=new Double[keys.size()];
		}catch(Exception e){
			return null;
		}
		RadarChartItem item = items.get(position);
		int itemSize=item.size();
		for(int i=0;i<itemSize;i++){
			try{
				// Each value goes into the slot of its axis index, so the array length is the
				// total axis count and axes this item lacks stay null.
				listInfo[keys.get(item.getName(i))]=item.getValue(i);
			}catch(Exception e){
			}
		}
		return listInfo;
	}
	/**
	 * 获取坐标
	 * @param position 项目编号
	 * @return
	 */
	public Double[] getPoints(int position) {
		Double[] listInfo;
		try{
			listInfo=new Double[keys.size()];
		}catch(Exception e){
			return null;
		}
		RadarChartItem item = items.get(position);
		int itemSize=item.size();
		for(int i=0;i<itemSize;i++){
			try{
				// Same layout as getValues, but filled with points instead of values.
				listInfo[keys.get(item.getName(i))]=item.getPoint(i);
			}catch(Exception e){
			}
		}
		return listInfo;
	}
	/**
	 * 获取名字
	 * @return
	 */
	// keys是HashMap,遍历后的顺序是无序的。keys.size()时遍历了，而序号时根据其中的keys.get(name)获取的，不是顺序
	// 因此，要转化成统一的顺序
	public String[] getNames() {
		try{
			int keySize=keys.size();
			String[] sName=new String[keySize];
			for(int i=0;i<keySize;i++)
			{
				String name = keys.keySet().toArray()[i].toString();
				// Each name is written to the slot of its own index, so the result follows
				// first-seen order even though HashMap iteration order does not.
				sName[keys.get(name)] = name;
				
			}
			return sName;
		}
		catch (Exception e){return null;}
	}

	
	/**
	 * 设置标题
	 * */
	public void setTitle(String sTitle) {
		this.sTitle=sTitle;
	}
	
	/**
	 * 获取组名
	 * */
	public String getTitle() {
		return sTitle;
	}
	
	/**
	 * 获取名字
	 * @param position 项目编号
	 * @return
	 */
	public String getName(int position) {
		try{
			// An out-of-range position yields an empty string instead of an exception.
			return items.get(position).getTitle();
		}catch(Exception e){
			return "";
		}
	}
	/**
	 * 获取项目数
	 * */
	public int size() {
		return items.size();
	}
	
	public void free(){
		items.clear();
		keys.clear();
		dblMaxPoint=null;
		dblMinPoint=null;
	}
}
