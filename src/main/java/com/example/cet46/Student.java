/*
 * Holds one student's name, school and score fields as strings in a single shared instance.
 * Whatever sets the fields is seen by every later caller of getInstance.
 */
package com.example.cet46;

//学生信息类, 只有一个实例
public class Student {
	/**
	 * The instance is created when the class loads, so getInstance never returns null. Its fields
	 * stay null until set.
	 */
	private static Student instance = new Student();
	private String name, school, total, listen, write, read;

	public static Student getInstance() { return instance; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSchool() { return school; }
	public void setSchool(String school) { this.school = school; }
	public String getTotal() { return total; }
	public void setTotal(String total) { this.total = total; }
	public String getListen() { return listen; }
	public void setListen(String listen) { this.listen = listen; }
	public String getWrite() { return write; }
	public void setWrite(String write) { this.write = write; }
	public String getRead() { return read; }
	public void setRead(String read) { this.read = read; }
}
