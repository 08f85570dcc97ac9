/*
 * Carries the same product code, description, layer count and group as ProductLayer, with an id
 * and a material group id but no exclusion fields, and parcels the same four fields in the same
 * order. Its identity check is reversed: the description decides equality when present, and the
 * product code only when the description is null. hashCode follows that order, and sorting also
 * uses the description.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.os.Parcel;
import android.os.Parcelable;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class ProductLayerTemp implements Quantifiable, Comparable<ProductLayerTemp>, Parcelable {
	
    private long id;

	/* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductLayerTemp){
        	ProductLayerTemp p = (ProductLayerTemp)o;
            // Description comes first. Layers "Cola"/"A1" and "Cola"/"B2" are equal here, while
            // ProductLayer would call them different. If this instance has neither field set, the
            // result is false.
            if (this.description != null) return this.description.equals(p.description);
            if (this.product_code != null) return this.product_code.equals(p.product_code);
        }       
        // A String argument is still matched against the product code, not the description, so the
        // two tests use different fields.
        if (o instanceof String){
            return this.product_code.equals(String.valueOf(o));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the same priority as equals: description first, then product code.
        if (this.description != null) return this.description.hashCode();
        if (this.product_code != null) return this.product_code.hashCode();
        return 0;
    }

    private String product_code;
    
    private String description;
    
    private long layers;
    
    private long group;

    private String material_group_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public ProductLayerTemp(){
        this(null, null, 0l, 0l);
    }
    
    /**
     * @param product_code
     * @param description
     * @param layers
     * @param group
     */
    public ProductLayerTemp(String product_code, String description,
            long layers, long group) {
        super();
        this.product_code = product_code;
        this.description = description;
        this.layers = layers;
        this.group = group;
        
    }
    
    /**
     * Copies only the four parcelled fields, so the id and material group id stay 0 and null.
     */
    public ProductLayerTemp(ProductLayerTemp p) {
        super();
        this.product_code = p.product_code;
        this.description = p.description;
        this.layers = p.layers;
        this.group = p.group;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Example: code "A1" and description "Cola" give "A1 = Cola".
        return String.format("%s = %s", product_code, description);
    }
    
    
    /* (non-Javadoc)
     * @see za.co.draratia.app.abidirect.interfaces.Quantifiable#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }


    /* (non-Javadoc)
     * @see za.co.draratia.app.abidirect.interfaces.Quantifiable#getProductCode()
     */
    @Override
    public String getProductCode() {
        return product_code;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(ProductLayerTemp another) {
        // For instances with descriptions, compareTo returns 0 exactly when the descriptions
        // match, so ordering agrees with equals.
        return this.description.compareTo(another.description);
    }

    /**
     * Reads code, description, layers and group in the order writeToParcel writes them. The id and
     * material group id arrive unset.
     */
    public static final Parcelable.Creator<ProductLayerTemp> CREATOR = new Creator<ProductLayerTemp>() {

        @Override
        public ProductLayerTemp createFromParcel(Parcel source) {
        	ProductLayerTemp p = new ProductLayerTemp();
            p.setProduct_code(source.readString());
            p.setDescription(source.readString());
            p.setLayers(source.readLong());
            p.setGroup(source.readLong());
            return p;
        }

        @Override
        public ProductLayerTemp[] newArray(int size) {
            return new ProductLayerTemp[size];
        }
    };

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads the fields back in exactly this order.
        dest.writeString(product_code);
        dest.writeString(description);
        dest.writeLong(layers);
        dest.writeLong(group);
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
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the layers
     */
    public long getLayers() {
        return layers;
    }

    /**
     * @param layers the layers to set
     */
    public void setLayers(long layers) {
        this.layers = layers;
    }

    /**
     * @return the group
     */
    public long getGroup() {
        return group;
    }

    /**
     * @param group the group to set
     */
    public void setGroup(long group) {
        this.group = group;
    }

	public String getMaterial_group_id() {
		return material_group_id;
	}

	public void setMaterial_group_id(String material_group_id) {
		this.material_group_id = material_group_id;
	}

	/**
	 * @return the cREATOR
	 */
	public static Parcelable.Creator<ProductLayerTemp> getCREATOR() {
		return CREATOR;
	}

	/**
	 * A second accessor pair over the same field as getMaterial_group_id and setMaterial_group_id.
	 */
	public String getMaterialGroupId() {
		return material_group_id;
	}

	public void setMaterialGroupId(String materialGroupId) {
		this.material_group_id = materialGroupId;
	}


}
