/*
 * Fills the detail fragment's board item from the server's item detail response, then redraws it.
 * The response is applied only when its code is 1. In that case the body is parsed as a JSON
 * object, and its fields overwrite the item's text, time, id, image url and name before bindItem
 * shows them.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

final class ItemDetailCallback implements ResultCallback {

    final MessageBoardsItem item;

    ItemDetailCallback(MessageBoardsItem param1) {
        super();
        this.item = param1;
    }

    @Override
    public void onResult(Object arg8) {
        JSONObject boardItem;
        ApiResult result = (ApiResult)arg8;
        if(this.item.isDestroyed) {
            return;
        }

        if(result.getCode() == 1) {
            try {
                // Each getString or getLong throws JSONException when its key is missing. Fields
                // set before that point stay updated and bindItem is skipped. For example, with no
                // name key, the text, time, id and image url change, but the view is not rebound.
                boardItem = new JSONObject(result.getBody());
                this.item.boardItem.setText(boardItem.getString("text"));
                this.item.boardItem.setCreateAt(boardItem.getLong("createAt"));
                this.item.boardItem.setId(boardItem.getString("id"));
                this.item.boardItem.setImgurl(boardItem.getString("imgUrl"));
                this.item.boardItem.setName(boardItem.getString("name"));
                this.item.bindItem();
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        new StringBuilder("====result================:").append(result.toString());
    }
}
