/*
 * Pairs a drawable resource id with a display name for one row.
 */
package com.LannoTec.truyenma;

public class MotTruyen {
	public int hinh;
	public String ten;
	
	public MotTruyen(int hinh,String ten)
	{
		this.hinh = hinh;
		this.ten = ten;
	}
}
