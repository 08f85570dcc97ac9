/*
 * Builds the list of products an outlet may order by loading its products and removing those hit
 * by the session account's product exclusions. Exclusion ids come from ProductExclusions and are
 * narrowed by exceptions, which are SQL conditions tested against Outlet rows. The remaining ids
 * then drive three exclusion passes: functional product group, product, and product attributes.
 * Each pass writes its findings to the ExcludedProducts and ExcludedAttributes temp tables, which
 * are cleared at the start of each call. The surviving products are copied into ProductLayerTemp
 * and returned. All database access goes through the shared AbiApplication.db.
 */
package za.co.draratia.app.abidirect.beans.dao;

import android.arch.persistence.db.SimpleSQLiteQuery;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.beans.db.ExcludedAttributes;
import za.co.draratia.app.abidirect.beans.db.ExcludedProducts;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionAttributes;
import za.co.draratia.app.abidirect.beans.db.ProductExclusionExceptions;
import za.co.draratia.app.abidirect.beans.db.ProductExclusions;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.ProductLayerTemp;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * Stateless static helper; the only shared state is the static TAG and Gson instance, plus the
 * database tables it clears and fills.
 */
public class ProductExclusionUtil {

    static String TAG = "ProductExclusionUtil";
    /**
     * Reused by every call to copy each surviving ProductLayer into a ProductLayerTemp through a
     * JSON round-trip.
     */
    static Gson gson = new Gson();


    // SOP - Get materials by outlet
    public static List<ProductLayer> getAllByOutlet(Outlet outlet, Context context){

        Log.e(TAG, "Outlet: " + new Gson().toJson(outlet));
        SessionManager sessionManager = new SessionManager(context);
        // Both temp tables are emptied before anything is written, so they hold only rows from
        // this call; the attribute pass near the end reads ExcludedAttributes back and relies on
        // this.
        AbiApplication.db.excludedProductsDAO().deleteAll(); // Clean all the stored excluded products temp table.
        AbiApplication.db.excludedAttributesDAO().deleteAll(); // Clean all the stored exclusions attributes temp table.

        List<ProductLayer> allProducts = new ArrayList<>();
        // Collects every product found by any exclusion pass; at the end these are removed from
        // allProducts.
        final List<ProductLayer>  tempList = new ArrayList<>();
        List<ProductLayer> groupingProduct = new ArrayList<>();
        List<ProductExclusions> exclusions_id = new ArrayList<>(); // Get all exclusions ids.

        // Accumulates the exclusion ids lifted by matching exceptions across the whole exception
        // loop.
        List<Long> parseProductIdAfterDeleteExceptionID = new ArrayList<>();
        // Holds one parenthesised attribute condition per exclusion id; these are later joined
        // with OR.
        List<String> myList = new ArrayList<String>();

        // Check if the mlp indicator flag is populated.
        if (outlet.getMlp_indicator() != null && outlet.getMlp_indicator().length() > 0){

            allProducts = ProductLayerUtil.getAllProducts(outlet); // Invoke product layer util to populate this object.

        } else if (allProducts.isEmpty() ){

            // allProducts is still the empty list created above when this test runs, so the list
            // is loaded from ProductLayerUtil.getAllProducts(outlet) whether or not the MLP
            // indicator is set.
            allProducts = ProductLayerUtil.getAllProducts(outlet);
        }
        // Deal with the Normal Exclusions

            // allProducts more than 0 only then starts filter from here.
            if(allProducts.size() > 0){

                // Filtering runs only when the outlet has products. Only the first returned row's
                // exclusion_ids is used, and the long account id is narrowed to int for the query.
                exclusions_id = AbiApplication.db.productExclusionsDAO().getExclusionIds((int)sessionManager.getAccount());

                // If exclusion id is Not null
                if (!exclusions_id.isEmpty() && exclusions_id.get(0).getExclusion_ids() != null){

                    String exclusionCurrent_ids = exclusions_id.get(0).getExclusion_ids();
                    // exclusion_ids is a comma-separated id list such as "3,5,8". Every piece must
                    // parse with Long.parseLong, so an empty piece between commas or a piece with
                    // spaces throws NumberFormatException.
                    List<String> exclusion_ids_split_join = Arrays.asList(exclusionCurrent_ids.equals(null) ? null : exclusionCurrent_ids.split(","));
                    List<String> exclusionIdList = new ArrayList<>(exclusion_ids_split_join);

                    // Create a new long[] array from the exclusion id list populated above.
                    long[] exclusionIds_split = new long[exclusionIdList.size()]; // Created a new array to hold the parsed ids.
                    for (int i = 0; i < exclusionIdList.size();i++){
                        exclusionIds_split[i]=Long.parseLong(exclusionIdList.get(i));
                    }

                    // prodExclCopy is the working set that exception ids are removed from;
                    // exclusionIds_split is rebuilt from it each time one is removed.
                    List<Long> prodExclCopy = new ArrayList<>(exclusionIds_split.length); // Exclusion ID array copy.
                    for (long prodExcl : exclusionIds_split){
                        prodExclCopy.add(prodExcl);
                    }

                    // Exceptions are fetched once for the full original id array, so every
                    // exception is tested even after its exclusion id has been dropped.
                    List<ProductExclusionExceptions> pickIDExceptionSet = AbiApplication.db.productExclusionExceptionDAO().getExclusionsExceptions(exclusionIds_split); // exception query list.

                    List<Integer> qry = new ArrayList<>();

                    int myVar = (int) (sessionManager.getAccount());
                    for (int i = 0; i < pickIDExceptionSet.size(); i++) {

                        // Each exception query binds exactly one argument, the account, at
                        // position 1.
                        qry.clear();

                        String query = pickIDExceptionSet.get(i).getQry();
                        qry.add(0, myVar);
                        // The exception's stored qry is a SQL condition appended after AND. The
                        // exception applies when at least one Outlet row of the session account
                        // meets it; the outlet argument plays no part in this test.
                        String queryexception = "SELECT * FROM Outlet o WHERE account=? AND " + query;
                        SimpleSQLiteQuery sql = new SimpleSQLiteQuery(queryexception, qry.toArray());


                        if (AbiApplication.db.outletDAO().getOutletException(sql).size() > 0) {
                            long pickID2 = Long.parseLong(pickIDExceptionSet.get(i).getProduct_exclusion_id());

                            parseProductIdAfterDeleteExceptionID.add(pickID2); // add product exclusion ID's into the list
                            // Long compares by value, so this drops every id lifted so far;
                            // removing an id a second time changes nothing.
                            prodExclCopy.removeAll(parseProductIdAfterDeleteExceptionID); // remove those ID's that are involved in the exception

                            /*Temporary table of exception id*/
                            ExcludedProducts exceptionTmp = new ExcludedProducts();
                            // An exception row stores the exclusion id in productCode, and no
                            // exclusion name or type is set on it.
                            exceptionTmp.setAccount(String.valueOf(sessionManager.getAccount()));
                            exceptionTmp.setProductCode(String.valueOf(pickID2));
                            exceptionTmp.setAction_("Exception");
                            AbiApplication.db.excludedProductsDAO().addExcludedProducts(exceptionTmp);

                            long[] remove = null;
                            Log.d("Exclusion Ids : ", "New Array after deleting element " + Arrays.toString(remove));
                            // The array is rebuilt so the later queries use only the remaining
                            // ids. With ids 3,5,8 and a matching exception for 5, the array
                            // becomes {3,8}, and only 3 and 8 feed the group, product and
                            // attribute queries.
                            exclusionIds_split = new long[prodExclCopy.size()]; //with size of updated array of exclusion ids

                            int i2 = 0;
                            for (long myId : prodExclCopy){
                                exclusionIds_split[i2] = myId;
                                i2++;
                            }

                        }

                    }

                    // get grouping to be excluded
                    groupingProduct = AbiApplication.db.productLayerDAO().getFunctionalGroupProducts(exclusionIds_split);


                    if (groupingProduct.size() > 0){
                        for (ProductLayer product : groupingProduct){

                            // Each hit is marked for removal and logged to ExcludedProducts with
                            // its exclusion id, name and the "Functional Product Group" type.
                            tempList.add(product);
                            // Store the excluded product in the temporary table.
                            ExcludedProducts excludedProducts = new ExcludedProducts();
                            excludedProducts.setAccount(String.valueOf(sessionManager.getAccount()));
                            excludedProducts.setProductCode(product.getProductCode());
                            excludedProducts.setExclusion_id(product.getExcl_id());
                            excludedProducts.setExclusion_name(product.getExcl_name());
                            excludedProducts.setExclusion_type("Functional Product Group");
                            excludedProducts.setProductDescription(product.getDescription());
                            excludedProducts.setAction_("Excluded");
                            AbiApplication.db.excludedProductsDAO().addExcludedProducts(excludedProducts);

                        }
                    }

                    // get products to be excluded
                    List<ProductLayer> product_level = AbiApplication.db.productLayerDAO().getProductLevelProducts(exclusionIds_split);

                    if (product_level.size() > 0) {
                        for (ProductLayer product : product_level) {
                            // The same bookkeeping as the group pass, but tagged with the
                            // exclusion type "Product".
                            tempList.add(product);
                            // Store the excluded product in the temporary table.
                            ExcludedProducts excludedProducts = new ExcludedProducts();
                            excludedProducts.setAccount(String.valueOf(sessionManager.getAccount()));
                            excludedProducts.setProductCode(product.getProductCode());
                            excludedProducts.setExclusion_id(product.getExcl_id());
                            excludedProducts.setExclusion_name(product.getExcl_name());
                            excludedProducts.setExclusion_type("Product");
                            excludedProducts.setProductDescription(product.getDescription());
                            excludedProducts.setAction_("Excluded");
                            AbiApplication.db.excludedProductsDAO().addExcludedProducts(excludedProducts);
                        }
                    }

                    // This piece of code deals with the condition which excludes material by product attributes.
                    List<ProductExclusionAttributes> exclAttr = AbiApplication.db.productExclusionAttributesDAO().getAttributeNamesAndValues(exclusionIds_split);

                    if (exclAttr.size() != 0) {

                        StringBuilder attribute_string = new StringBuilder();
                        StringBuilder example = new StringBuilder();
                        StringBuilder attribute_copy = new StringBuilder();
                        // Holds the id of the condition group being built; 0 marks that no group
                        // has been opened yet.
                        long checkexclid = 0;

                        // Rows of one exclusion id must be adjacent, because a change of id closes
                        // the current group. Example: rows (4, brand, x), (4, pack, can), (7,
                        // size, 330) give " (brand = 'X' AND pack = 'CAN') " for 4 and " (size =
                        // '330') " for 7.
                        for (int r = 0; r < exclAttr.size(); r++){

                            long k = Long.parseLong(exclAttr.get(r).getProduct_exclusion_id()); // Product exclusion id.
                            if (k == checkexclid){

                                //append with AND CLAUSE
                                attribute_string.append(" AND " + exclAttr.get(r).getAttribute_name().toLowerCase() + " = '" + exclAttr.get(r).getAttribute_value().toUpperCase() + "'");
                                // In AND clauses the attribute name is lowercased, while the first
                                // name of each group keeps its case; values are uppercased in
                                // every clause.
                                attribute_copy.append(" AND " + exclAttr.get(r).getAttribute_name().toLowerCase() + " = '" + exclAttr.get(r).getAttribute_value().toUpperCase() + "'");

                            } else if (attribute_string.toString().isEmpty()){

                                // open the first condition group
                                attribute_string.append(" (" + exclAttr.get(r).getAttribute_name() + " = '" +
                                        exclAttr.get(r).getAttribute_value().toUpperCase() + "'");
                                // The first row opens the first group with "(", which is closed
                                // only when the id changes or the loop ends.
                                attribute_copy.append(" (" + exclAttr.get(r).getAttribute_name() + " = '" +
                                        exclAttr.get(r).getAttribute_value().toUpperCase() + "'");
                            } else {

                                // The id has changed. The previous group is closed and pushed to
                                // myList, stored in ExcludedAttributes under the previous id, and
                                // a new group is opened from the current row.
                                attribute_string.append(") ");
                                attribute_copy.append(") ");
                                myList.add(attribute_string.toString());//add the attribute string to the array
                                attribute_string.setLength(0);//reinitiate stringbuilder

                                //Inserting into Temporary table for Attributes when ID's change
                                ExcludedAttributes excludedAttributes2 = new ExcludedAttributes();
                                excludedAttributes2.setExclusion_id(String.valueOf(checkexclid));
                                // get(0) requires a ProductExclusions row with this id; an empty
                                // result throws IndexOutOfBoundsException. The id is narrowed to
                                // int for the lookup.
                                excludedAttributes2.setExclusion_name(String.valueOf(AbiApplication.db.productExclusionsDAO().getExclusionName((int)checkexclid).get(0).getName()));
                                excludedAttributes2.setExclusion_string(attribute_copy.toString());
                                excludedAttributes2.setExclusion_type("Product Attributes");
                                attribute_copy.setLength(0);
                                // Add attributed to DB with the attribute name and value.
                                AbiApplication.db.excludedAttributesDAO().addExcludedAttributes(excludedAttributes2);

                                attribute_string.append(" (" + exclAttr.get(r).getAttribute_name() + " = '" +
                                        exclAttr.get(r).getAttribute_value().toUpperCase() + "'");
                                attribute_copy.append(" (" + exclAttr.get(r).getAttribute_name() + " = '" +
                                        exclAttr.get(r).getAttribute_value().toUpperCase() + "'");
                            }
                            // Updated only after the branch runs, so during a change of id
                            // checkexclid still names the group being closed.
                            checkexclid = Long.parseLong(exclAttr.get(r).getProduct_exclusion_id());
                        }
                        //append with closing tag
                        attribute_string.append(") ");
                        // The size check above guarantees that one group is still open here; this
                        // closes it and stores it under the last id.
                        attribute_copy.append(") ");

                        //Inserting into Temporary table for Attributes of the last ID
                        ExcludedAttributes excludedAttributes3 = new ExcludedAttributes();
                        excludedAttributes3.setExclusion_id(String.valueOf(checkexclid));
                        excludedAttributes3.setExclusion_name(String.valueOf(AbiApplication.db.productExclusionsDAO().getExclusionName((int)checkexclid).get(0).getName()));
                        excludedAttributes3.setExclusion_string(attribute_copy.toString());
                        excludedAttributes3.setExclusion_type("Product Attributes");
                        attribute_copy.setLength(0);
                        // Add attributed to DB with the attribute name and value.
                        AbiApplication.db.excludedAttributesDAO().addExcludedAttributes(excludedAttributes3);


                        myList.add(attribute_string.toString());//add last string into array
                        attribute_string.setLength(0);//reinitiate stringbuilder

                        for (int i = 0; i < myList.size(); i++){
                            // "OR" has no leading space, but each element ends in ") ", so the two
                            // groups above join as " (brand = 'X' AND pack = 'CAN') OR (size =
                            // '330') OR".
                            example.append(myList.get(i)+ "OR");
                        }

                        String inputString = example.toString();
                        Log.d("attribute string", inputString);
                        // Drop the trailing " OR".
                        String inputStringJoin = inputString.substring(0, inputString.length() - 3);
                        Log.d("attribute string", inputStringJoin);
                        Log.d("attribute string", inputStringJoin);
                        // Double quotes are stripped from the combined condition, and the selected
                        // columns are aliased to the names that ProductLayer maps.
                        String productAttributes = "SELECT m.id, m.product_code, m.description, m.description AS 'layers', m.package_ AS 'group'  FROM Material m WHERE "+ (inputStringJoin.replace("\"", ""));
                        // No bind arguments are passed; the attribute values are written directly
                        // into the SQL text.
                        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(productAttributes, null);
                        List<ProductLayer> exclAttr_materials = AbiApplication.db.productLayerDAO().getProductAttributesMaterial(simpleSQLiteQuery);

                        if (exclAttr_materials.size() > 0){

                            for (ProductLayer attribute_product : exclAttr_materials){

                                // Materials that match any attribute group are marked for removal;
                                // they are logged per exclusion in the pass below.
                                tempList.add(attribute_product);
                            }
                        }
                    }


                    Log.d("Before removing", "" + allProducts.size());

                    List<ProductLayer>  listMaterial2 = new ArrayList<>();
                    List<ProductLayer>  listMaterial3 = new ArrayList<>();
                    // Collect the products whose code is or contains "7698".
                    for (ProductLayer obj1 : allProducts) {

                        if (obj1.getProductCode().equals("7698")){
                            listMaterial2.add(obj1);
                        }
                        if (obj1.getProductCode().contains("7698")){
                            listMaterial3.add(obj1);
                        }

                    }

                    // Leaves in listMaterial3 the products that contain the code but do not equal
                    // it, as judged by ProductLayer.equals.
                    listMaterial3.removeAll(listMaterial2);

                    // Removal matches entries by ProductLayer.equals, so it depends on how that
                    // class compares objects loaded by different queries.
                    allProducts.removeAll(tempList);
                    Log.d("After removing", "" + allProducts.size());

                    // Holds only the groups stored above in this call, because the table was
                    // cleared at the start. Each group is run on its own so that every matched
                    // material can be logged under the exclusion that caught it.
                    List<ExcludedAttributes> attributes = AbiApplication.db.excludedAttributesDAO().getAll();

                    for (int full= 0; full < attributes.size(); full++){

                        String exclude_string = attributes.get(full).getExclusion_string();
                        String exclude_id = attributes.get(full).getExclusion_id();
                        String exclude_name = attributes.get(full).getExclusion_name();
                        String exclude_type = attributes.get(full).getExclusion_type();
                        // The stored per-exclusion condition is used as it is, without the
                        // double-quote stripping applied to the combined query.
                        String productAttributes1 = "SELECT m.id, m.product_code, m.description, m.description AS 'layers', m.package_ AS 'group'  FROM Material m WHERE "+ exclude_string;

                        SimpleSQLiteQuery simpleSQLiteQuery1 = new SimpleSQLiteQuery(productAttributes1, null);
                        List<ProductLayer> exclAttr_materials1 = AbiApplication.db.productLayerDAO().getAttributesMaterialOneByOne(simpleSQLiteQuery1);

                        if (exclAttr_materials1.size() > 0){

                            for (int m = 0; m < exclAttr_materials1.size(); m++){

                                ExcludedProducts excludedProducts = new ExcludedProducts();
                                excludedProducts.setAccount(String.valueOf(sessionManager.getAccount()));
                                excludedProducts.setExclusion_id(exclude_id);
                                excludedProducts.setExclusion_name(exclude_name);
                                excludedProducts.setExclusion_type(exclude_type);
                                excludedProducts.setProductCode(exclAttr_materials1.get(m).getProductCode());
                                excludedProducts.setProductDescription(exclAttr_materials1.get(m).getDescription());
                                excludedProducts.setAction_("Excluded");
                                AbiApplication.db.excludedProductsDAO().addExcludedProducts(excludedProducts);
                            }
                        }
                    }

                }

            }

        // Each remaining product is copied into ProductLayerTemp by matching JSON field names.
        // This also runs when no filtering took place.
        for (ProductLayer product : allProducts){
            ProductLayerTemp productLayerTemp = gson.fromJson(gson.toJson(product), ProductLayerTemp.class);
            AbiApplication.db.productLayerTempDAO().addProductTemp(productLayerTemp);
        }

        Log.e(TAG,"Products Before REMOVING: " + new Gson().toJson(allProducts));
        return allProducts;
    }
}
