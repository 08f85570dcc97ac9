/*
 * Orders holders by the wrapped ProductLayer's material group id when both are ProductLayers, and
 * otherwise, including a mixed pair, by description text.
 */
package za.co.draratia.app.abidirect.beans;

import java.util.Comparator;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class MaterialGroupComparator implements Comparator<QuantifiableHolder>{


    @Override
    public int compare(QuantifiableHolder q1, QuantifiableHolder q2) {

        if(q1.getQuantifiable() instanceof ProductLayer && q2.getQuantifiable() instanceof ProductLayer){
            ProductLayer q1p = (ProductLayer)q1.getQuantifiable();
            ProductLayer q2p = (ProductLayer)q2.getQuantifiable();

            // Uses the id type's own compareTo, so ids sort in that type's natural order.
            return q1p.getMaterialGroupId().compareTo(q2p.getMaterialGroupId());
        }

        return q1.getQuantifiable().getDescription().compareTo(q2.getQuantifiable().getDescription());

    }
}
