/*
 * Holds one titled series of entries as three parallel lists of name, value and point. add appends
 * to all three or to none, so index i refers to the same entry in every getter. Out-of-range
 * positions make the getters return null, and make the size methods' fallbacks return 0.
 */
package com.fenvelor.android.graph.radar;

import java.util.ArrayList;

public class RadarChartItem {
	private String Title="";
	private ArrayList<String> names=null;//名字
	private ArrayList<Double> values=null;//值
	private ArrayList<Double> points=null;//坐标
	
	public RadarChartItem(String msgTitle){
		Title=msgTitle;
		names = new ArrayList<String>();
		values = new ArrayList<Double>();
		points = new ArrayList<Double>();
	}
	
	/**
	 * 添加数据
	 * @param Name 项目名字
	 * @param Value 项目值
	 * @param Point 坐标
	 */
	public void add(String Name, Double Value,Double Point) {
		// An entry with no point is dropped entirely. A null value is kept, and RadarChart then
		// leaves it out of the min/max.
		if(Point==null)return;
		names.add(Name);
		values.add(Value);
		points.add(Point);
	}
	/**
	 * 获取项目数
	 * */
	public int size() {
		try{
			return names.size();
		}catch(Exception e){
			return 0;
		}
	}
	/**
	 * 获取标题
	 * */
	public String getTitle() {
		return Title;
	}
	/**
	 * 获取项目数
	 * */
	public int nameSize() {
		try{
			return names.size();
		}catch(Exception e){
			return 0;
		}
	}
	/**
	 * 获取名字
	 * @param position 位置
	 * */
	public String getName(int position) {
		try{
			return names.get(position);
		}catch(Exception e){
			return null;
		}
	}
		
	
	/**
	 * 获取数值
	 * @param position 位置
	 * */
	public  Double getValue(int position) {
		try{
			return values.get(position);
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * 获取坐标
	 * @param position 位置
	 * */
	public  Double getPoint(int position) {
		try{
			return points.get(position);
		}catch(Exception e){
			return null;
		}
	}
		
	/**
	 * Clears the entries but keeps the title.
	 */
	public void free(){
		names.clear();
		values.clear();
		points.clear();
	}
}
