/*
 * Holds one product's code, description, layer count and group, plus an id, a material group id
 * and three exclusion strings, as a Quantifiable that Android can pass between components.
 * Identity rests on the product code, or on the description when the code is null, and equals and
 * hashCode both follow that choice, so instances can act as keys in hash sets and maps. Sorting
 * uses the description instead. Only code, description, layers and group cross a Parcel, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package za.co.draratia.app.abidirect.beans.db;

import android.os.Parcel;
import android.os.Parcelable;

import za.co.draratia.app.abidirect.interfaces.Quantifiable;

public class ProductLayer implements Quantifiable, Comparable<ProductLayer>, Parcelable {
    /**
     * Row id. It is not written to the Parcel and the copy constructor does not carry it, so both
     * paths leave it at 0.
     */
    private long id;

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // The product code decides when this instance has one, and only then is the description
        // compared. Example: codes "A1" and "A1" with descriptions "Cola" and "Soda" are equal.
        // When both fields of this instance are null, neither branch returns and the result is
        // false.
        if (o instanceof ProductLayer){
            ProductLayer p = (ProductLayer)o;
            if (this.product_code != null) return this.product_code.equals(p.product_code);
            if (this.description != null) return this.description.equals(p.description);
        }       
        // A bare String is matched against the product code, so a layer with code "A1" equals the
        // string "A1".
        if (o instanceof String){
            return this.product_code.equals(String.valueOf(o));
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Follows equals: product code when present, otherwise description.
        if (this.product_code != null) return this.product_code.hashCode();
        if (this.description != null) return this.description.hashCode();
        return 0;
    }

    private String product_code;
    
    
    private String description;
    
    private long layers;
    
    private long group;

    
    /**
     * Material group id, reachable through either accessor pair below. Like the exclusion fields,
     * it is set only through setters and stays out of the Parcel.
     */
    private String material_group_id;
    private String excl_id;
    private String excl_name;
    private String excl_type;
    

    public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public ProductLayer(){
        this(null, null, 0l, 0l);
    }
    
    /**
     * @param product_code
     * @param description
     * @param layers
     * @param group
     */
    public ProductLayer(String product_code, String description,
            long layers, long group) {
        super();
        this.product_code = product_code;
        this.description = description;
        this.layers = layers;
        this.group = group;
        
    }
    
    /**
     * Copies code, description, layers and group only. The id, material group id and exclusion
     * fields keep their defaults of 0 and null.
     */
    public ProductLayer(ProductLayer p) {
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
        // Example: code "A1" and description "Cola" give "A1 = Cola", and a null field prints as
        // "null".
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
    public int compareTo(ProductLayer another) {
        // Orders by description alone, in String's case-sensitive lexicographic order. Two layers
        // can therefore sort as ties yet be unequal by product code.
        return this.description.compareTo(another.description);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. The
     * reads must follow the write order of writeToParcel: code, description, layers, group.
     */
    public static final Parcelable.Creator<ProductLayer> CREATOR = new Creator<ProductLayer>() {

        @Override
        public ProductLayer createFromParcel(Parcel source) {
            ProductLayer p = new ProductLayer();
            p.setProduct_code(source.readString());
            p.setDescription(source.readString());
            p.setLayers(source.readLong());
            p.setGroup(source.readLong());
            return p;
        }

        @Override
        public ProductLayer[] newArray(int size) {
            return new ProductLayer[size];
        }
    };

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the format that CREATOR reads back, so change both together.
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
	public static Parcelable.Creator<ProductLayer> getCREATOR() {
		return CREATOR;
	}

	public String getMaterialGroupId() {
		return material_group_id;
	}

	public void setMaterialGroupId(String materialGroupId) {
		this.material_group_id = materialGroupId;
	}

	public String getExcl_id() {
		return excl_id;
	}

	public void setExcl_id(String excl_id) {
		this.excl_id = excl_id;
	}

	public String getExcl_name() {
		return excl_name;
	}

	public void setExcl_name(String excl_name) {
		this.excl_name = excl_name;
	}

	public String getExcl_type() {
		return excl_type;
	}

	public void setExcl_type(String excl_type) {
		this.excl_type = excl_type;
	}



}
