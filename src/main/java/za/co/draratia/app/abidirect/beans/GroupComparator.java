/*
 * Orders QuantifiableHolder objects by the wrapped ProductLayer's group number when both are
 * ProductLayers, and otherwise, including a mixed pair, by description text.
 */
package za.co.draratia.app.abidirect.beans;

import java.util.Comparator;

import za.co.draratia.app.abidirect.beans.db.ProductLayer;

public class GroupComparator implements Comparator<QuantifiableHolder>{


    @Override
    public int compare(QuantifiableHolder q1, QuantifiableHolder q2) {

        if(q1.getQuantifiable() instanceof ProductLayer && q2.getQuantifiable() instanceof ProductLayer){
            ProductLayer q1p = (ProductLayer)q1.getQuantifiable();
            ProductLayer q2p = (ProductLayer)q2.getQuantifiable();

            // Boxing to Long gives a numeric comparison: groups 3 and 7 return a negative value.
            return ((Long)q1p.getGroup()).compareTo(q2p.getGroup());
        }

        return q1.getQuantifiable().getDescription().compareTo(q2.getQuantifiable().getDescription());

    }
}
