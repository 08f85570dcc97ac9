/*
 * Holds one record of personal, contact and work details, a sales target, and login and logout
 * times, as a mutable bean. It can be filled in either of two ways: through the all-fields
 * constructor, or through the no-argument constructor followed by setters. Both paths produce the
 * same shape. No method checks or transforms a value.
 */
package za.co.draratia.app.abidirect.beans.db;

public class Session {

	private long id;
	private String name;
	private String email;
	private String cell;
	private String password;
	private String employeeNumber;
	private String motNumber;
	private String district;
	private String type;
	private String channel;
	/**
	 * The login and logout times are plain longs with no unit enforced here. With the no-argument
	 * constructor both read as 0 until a setter runs.
	 */
	private long loginTime;
	private long logoutTime;
	/**
	 * This field is held as a long rather than a boolean, so any numeric value is accepted and
	 * nothing limits it to 0 or 1.
	 */
	private long vehicleRegistrationIndicator;
	private int salesTarget;
	
	public Session(){
		
	}
	
	/**
	 * Arguments must follow the parameter order exactly. Nine String parameters sit side by side,
	 * followed by three longs, so swapping a pair such as email and cell still compiles and
	 * silently stores wrong values.
	 */
	public Session(long id, String name, String email, String cell, String password, String employeeNumber, String motNumber, String district, String type, String channel, long loginTime, long logoutTime, long vehicleRegistrationIndicator, int salesTarget){
		this.id = id;
		this.name = name;
		this.email = email;
		this.cell = cell;
		this.password = password;
		this.employeeNumber = employeeNumber;
		this.motNumber = motNumber;
		this.district = district;
		this.type = type;
		this.channel = channel;
		this.loginTime = loginTime;
		this.logoutTime = logoutTime;
		this.vehicleRegistrationIndicator = vehicleRegistrationIndicator;
		this.salesTarget = salesTarget;
	}

	public String getCell() {
		return cell;
	}

	public String getChannel() {
		return channel;
	}

	public String getDistrict() {
		return district;
	}

	public String getEmail() {
		return email;
	}

	public String getEmployeeNumber() {
		return employeeNumber;
	}

	public long getId() {
		return id;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public long getLogoutTime() {
		return logoutTime;
	}

	public String getMotNumber() {
		return motNumber;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public int getSalesTarget() {
		return salesTarget;
	}

	public String getType() {
		return type;
	}

	public long getVehicleRegistrationIndicator() {
		return vehicleRegistrationIndicator;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmployeeNumber(String employeeNumber) {
		this.employeeNumber = employeeNumber;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public void setLogoutTime(long logoutTime) {
		this.logoutTime = logoutTime;
	}

	public void setMotNumber(String motNumber) {
		this.motNumber = motNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The target is an int, so it cannot hold values above Integer.MAX_VALUE, and zero or negative
	 * values are accepted without complaint.
	 */
	public void setSalesTarget(int salesTarget) {
		this.salesTarget = salesTarget;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setVehicleRegistrationIndicator(
			long vehicleRegistrationIndicator) {
		this.vehicleRegistrationIndicator = vehicleRegistrationIndicator;
	}
	
	
	
	
}
