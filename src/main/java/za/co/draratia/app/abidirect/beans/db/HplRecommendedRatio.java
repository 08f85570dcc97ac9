/*
 * Stores one HPL recommended ratio as text under a row id. Because the ratio is a String, any
 * numeric use has to parse it outside this class.
 */
package za.co.draratia.app.abidirect.beans.db;

public class HplRecommendedRatio {
	
	/********************************
	 * Variables
	 ********************************/
	
	private long id;
	private String hpl_recommended_ratio;
	
	/********************************
	 * Constructors
	 ********************************/
	
	public HplRecommendedRatio() {
	}

	/**
	 * i becomes id and hrr becomes hpl_recommended_ratio.
	 */
	public HplRecommendedRatio(long i, String hrr) {
		this.id = i;
		this.hpl_recommended_ratio = hrr;
	}
	
	/********************************
	 * Get-and-Set Methods
	 ********************************/

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getHpl_recommended_ratio() {
		return hpl_recommended_ratio;
	}

	public void setHpl_recommended_ratio(String hpl_recommended_ratio) {
		this.hpl_recommended_ratio = hpl_recommended_ratio;
	}
	
	/********************************
	 * String Method
	 ********************************/

	@Override
	public String toString() {
	
		// For id 2 and ratio 1:4 this yields HplRecommendedRatio [id=2,
		// hpl_recommended_ratio=1:4].
		return "HplRecommendedRatio [id=" + id + ", hpl_recommended_ratio="
				+ hpl_recommended_ratio + "]";
	}
	
	
	
}
