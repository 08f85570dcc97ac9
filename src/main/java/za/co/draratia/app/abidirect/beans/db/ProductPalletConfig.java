package za.co.draratia.app.abidirect.beans.db;

/**
 * Pallet counts for one product code and region. Each count is stored as given, and none is
 * derived from another here.
 */
public class ProductPalletConfig {
    private long id;

    private long region_id; 
    
    private String product_code;
    
    private long cases_pallet;
    
    private long cases_layer;
    
    private long layer_pallet;
    
    /**
     * layers is a separate field from layer_pallet. Neither constructor sets it, so it stays 0
     * until setLayers is called.
     */
    private long layers;
    
	public long getLayers() {
		return layers;
	}

	/**
	 * @param layers the layers to set
	 */
	public void setLayers(long layers) {
		this.layers = layers;
	}

	public ProductPalletConfig() {
        // All numbers default to 0 and product_code to null. layers is left at 0 as well.
        this(0l, 0l, null, 0l, 0l, 0l);
    }
    
    /**
     * @param id
     * @param region_id
     * @param product_code
     * @param cases_pallet
     * @param cases_layer
     * @param layer_pallet
     */
    public ProductPalletConfig(long id, long region_id, String product_code,
            long cases_pallet, long cases_layer, long layer_pallet) {
        super();
        this.id = id;
        this.region_id = region_id;
        this.product_code = product_code;
        this.cases_pallet = cases_pallet;
        this.cases_layer = cases_layer;
        this.layer_pallet = layer_pallet;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the region_id
     */
    public long getRegion_id() {
        return region_id;
    }

    /**
     * @param region_id the region_id to set
     */
    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    /**
     * @return the product_code
     */
    public String getProduct_code() {
        return product_code;
    }

    /**
     * @param product_code the product_code to set
     */
    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    /**
     * @return the cases_pallet
     */
    public long getCases_pallet() {
        return cases_pallet;
    }

    /**
     * @param cases_pallet the cases_pallet to set
     */
    public void setCases_pallet(long cases_pallet) {
        this.cases_pallet = cases_pallet;
    }

    /**
     * @return the cases_layer
     */
    public long getCases_layer() {
        return cases_layer;
    }

    /**
     * @param cases_layer the cases_layer to set
     */
    public void setCases_layer(long cases_layer) {
        this.cases_layer = cases_layer;
    }

    /**
     * @return the layer_pallet
     */
    public long getLayer_pallet() {
        return layer_pallet;
    }

    /**
     * @param layer_pallet the layer_pallet to set
     */
    public void setLayer_pallet(long layer_pallet) {
        this.layer_pallet = layer_pallet;
    }
    
    
}
