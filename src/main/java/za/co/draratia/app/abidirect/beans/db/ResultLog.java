package za.co.draratia.app.abidirect.beans.db;

/**
 * Plain holder with no serialisation of its own. All values are stored exactly as given.
 */
public class ResultLog {
    private long id;
    
    private long account;
    
    private String employeeNr;
    
    
    /**
     * login, logout and loginDate are kept as strings, and no format is checked here.
     */
    private String login;
    
    private String logout;
    
    private double gpsLat;
    
    private double  gpsLon;
    
    /**
     * gpsTime is an int while gpsAccurate is a long. Changing either type changes the constructor
     * and setter signatures.
     */
    private int gpsTime;
    
    private long gpsAccurate;
    
    private String loginDate;
    
    /**
     * 
     */
    public ResultLog() {
        // Defaults put latitude and longitude at 0.0. That cannot be told apart from a real
        // reading at that point.
        this(0l, 0l, null, null, null, 0.0d, 0.0d, 0, 0l, null);
    }

    /**
     * @param id
     * @param account
     * @param employeeNr
     * @param login
     * @param logout
     * @param gpsLat
     * @param gpsLon
     * @param gpsTime
     * @param gpsAccurate
     * @param loginDate
     */
    public ResultLog(long id, long account, String employeeNr, String login,
            String logout, double gpsLat, double gpsLon, int gpsTime,
            long gpsAccurate, String loginDate) {
        super();
        this.id = id;
        this.account = account;
        this.employeeNr = employeeNr;
        this.login = login;
        this.logout = logout;
        this.gpsLat = gpsLat;
        this.gpsLon = gpsLon;
        this.gpsTime = gpsTime;
        this.gpsAccurate = gpsAccurate;
        this.loginDate = loginDate;
    }
    
    
    /**
     * @return the account
     */
    public long getAccount() {
        return account;
    }
    /**
     * @return the employeeNr
     */
    public String getEmployeeNr() {
        return employeeNr;
    }
    /**
     * @return the gpsAccurate
     */
    public long getGpsAccurate() {
        return gpsAccurate;
    }
    /**
     * @return the gpsLat
     */
    public double getGpsLat() {
        return gpsLat;
    }
    /**
     * @return the gpsLon
     */
    public double getGpsLon() {
        return gpsLon;
    }
    /**
     * @return the gpsTime
     */
    public int getGpsTime() {
        return gpsTime;
    }
    /**
     * @return the id
     */
    public long getId() {
        return id;
    }
    /**
     * @return the login
     */
    public String getLogin() {
        return login;
    }
    /**
     * @return the loginDate
     */
    public String getLoginDate() {
        return loginDate;
    }
    /**
     * @return the logout
     */
    public String getLogout() {
        return logout;
    }
    /**
     * @param account the account to set
     */
    public void setAccount(long account) {
        this.account = account;
    }
    /**
     * @param employeeNr the employeeNr to set
     */
    public void setEmployeeNr(String employeeNr) {
        this.employeeNr = employeeNr;
    }
    /**
     * @param gpsAccurate the gpsAccurate to set
     */
    public void setGpsAccurate(long gpsAccurate) {
        this.gpsAccurate = gpsAccurate;
    }
    /**
     * @param gpsLat the gpsLat to set
     */
    public void setGpsLat(double gpsLat) {
        this.gpsLat = gpsLat;
    }
    /**
     * @param gpsLon the gpsLon to set
     */
    public void setGpsLon(double gpsLon) {
        this.gpsLon = gpsLon;
    }
    /**
     * @param gpsTime the gpsTime to set
     */
    public void setGpsTime(int gpsTime) {
        this.gpsTime = gpsTime;
    }
    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }
    /**
     * @param login the login to set
     */
    public void setLogin(String login) {
        this.login = login;
    }
    /**
     * @param loginDate the loginDate to set
     */
    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }
    /**
     * @param logout the logout to set
     */
    public void setLogout(String logout) {
        this.logout = logout;
    }
    
    
}
