/*
 * Flattens a nested TreeModel tree into a preorder list on an IO thread and hands it to a callback
 * on the main thread, with each node stamped with a numeric id and its parent's id.
 * loadTreeWithOptions wraps the work in a Single: it unwraps a lone "0" root, walks the tree with
 * addNodes, optionally drops device entries, then emits the list or an error that becomes
 * onLoadFailed. addNodes also fills the optional orgNumMaps with device counts, and that same map
 * is passed to onLoaded. The other helpers check an ApiResponse, build a UTF-8 JSON request body
 * and collect org ids recursively.
 */
package app.common;

import com.cyratro.model.common.TreeModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

import app.ui.base.ApiResponse;
import app.tree.TreeNode;
import app.presenter.MediaTypeUtils;
import java.util.Collections;
import java.nio.charset.StandardCharsets;
import io.reactivex.schedulers.Schedulers;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.disposables.Disposable;
import errors.ErrorReporter;
import okhttp3.internal.Util;

/**
 *   树数据工具类,将树形数据格式转为二维列表
 */

public class TreeUtils {



    /**
     * Receives the flattened preorder list and the same orgNumMaps given to loadTreeWithOptions,
     * which may be null. onLoadFailed carries no cause and covers null, empty or fully filtered
     * input.
     */
    public interface TreeCallback<T> {

        void onLoaded(T t, Map<String, Integer> orgNumMaps);

        void onLoadFailed();
    }


    // return false: 请求结果不是SUCCESS或数据为空
    public static boolean isSuccess(ApiResponse data) {
        // A null response throws NullPointerException; a SUCCESS code with null data still counts
        // as failure.
        return "SUCCESS".equals(data.getCode()) && data.getData()!=null ;
    }

    public static void loadTree(final List<TreeModel> orig, final TreeCallback callback) {
        // Defaults: keep device nodes, hide counts and collect no per-org counts.
        loadTreeWithOptions(orig, callback, false, false, null);
    }

    /**
     * 转树
     * @param orig      需要转的数据
     * @param callback  结果callback
     * @param isRemoveDevice 是否需要移除设备(只保留组织)
     * @param isShowOrgNums  是否显示数量
     * @param orgNumMaps     收集各组织的设备数,可为null
     */
    public static void loadTreeWithOptions(final List<TreeModel> orig,
                                final TreeCallback callback,
                                final boolean isRemoveDevice,
                                final boolean isShowOrgNums,
                                final Map<String, Integer> orgNumMaps){
      Single<LinkedList<TreeModel>> single = new SingleCreate<>(new SingleOnSubscribe<LinkedList<TreeModel>>() {
          @Override
          public void subscribe(SingleEmitter<LinkedList<TreeModel>> e){
              LinkedList<TreeModel> result = null;
              if (orig != null && orig.size() != 0) {
                  // 只有一个"0"根节点时,用它的子节点替换
                  if (orig.size() == 1 && "0".equals(orig.get(0).getOrgId())) {
                      // The caller's list is changed in place on the IO thread: after this it
                      // holds the root's children instead of the root.
                      List<TreeModel> children = orig.get(0).getChildren();
                      orig.clear();
                      orig.addAll(children);
                  }

                  // Re-checked because a lone root with no children leaves orig empty, which ends
                  // as ERROR_DATA.
                  if (orig.size() > 0) {
                      // Receives every node in preorder; top-level nodes get parent id 0 from the
                      // first addNodes call.
                      List<TreeModel> ts = new ArrayList<>();

                      //递归一次
                      addNodes(0, ts, orig, isShowOrgNums, orgNumMaps);
                      if (isRemoveDevice) {
                          // Iterates a copy so removing entries from ts does not shift the indexes
                          // being walked.
                          List<TreeModel> removeList = new ArrayList<>(ts);
                          for (int i = 0; i < removeList.size(); i++) {
                              if (removeList.get(i).getDevice() == 1)
                                  ts.remove(removeList.get(i));
                          }
                      }


                      if (ts.size() > 0) {
                          // Ids already assigned are kept, so after device removal the ids no
                          // longer match list positions.
                          LinkedList<TreeModel> temp = new LinkedList<>(Collections.unmodifiableList(ts));
                          result = temp;
                      }

                  }
              }

              // A null result covers null or empty input, an empty unwrapped root and a list
              // emptied by device removal.
              if (result == null) {
                  e.onError(new Throwable("ERROR_DATA"));
              } else {
                  e.onSuccess(result);
              }
          }
      }).subscribeOn(Schedulers.io());
      // observeOn moves onLoaded and onLoadFailed to the main thread while the work stays on the
      // IO scheduler.
      Scheduler mainThread = MainThreadSchedulers.mainThread();
      SingleObserver<LinkedList<TreeModel>> observer = new SingleObserver<LinkedList<TreeModel>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(LinkedList<TreeModel> linkedList) {
              if (callback != null) {
                  callback.onLoaded(linkedList,orgNumMaps);
              }
          }

          @Override
          public void onError(Throwable e) {
              if (callback != null) {
                  callback.onLoadFailed();
              }
          }
      };
      // A NullPointerException is rethrown as is; any other throwable is reported and rethrown
      // wrapped in a NullPointerException carrying it as the cause.
      try {
          single.observeOn(mainThread).subscribe(observer);
      } catch (NullPointerException ex) {
          throw ex;
      } catch (Throwable ex) {
          ErrorReporter.report(ex);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(ex);
          throw npe;
      }
    }


    public static RequestBody toRequestBody(Object object) {
        // A new Gson is created per call and serializes the object with its default settings.
        Gson jsonConverter = new Gson();
        String body = jsonConverter.toJson(object);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // The parsed type already declares utf-8, so charset comes from it; appendCharset runs
        // only for a type without a charset.
        if (mediaType != null) {
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = body.getBytes(charset);
        int length = bytes.length;
        // With offset 0 and the full array length this bounds check always passes.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        return RequestBody.create(mediaType, bytes, 0, length);
    }


    /*判断节点层级*/
    public static void addNodes(int pid, List<TreeModel> ts, List<TreeModel> orig, boolean isShowOrgNums, Map<String, Integer> orgNumMaps) {
        if (orig != null && orig.size() != 0) {
            for (int i = 0; i < orig.size(); i++) {
                // Ids are 1-based positions in ts: root A gets 1, its child B gets 2 with parent
                // 1, and the next root C gets 3 with parent 0.
                int nid = ts.size() + 1;
                TreeModel treeModel = orig.get(i);
                if(orgNumMaps != null){
                    // Every node, devices included, is recorded; a repeated org id overwrites the
                    // earlier count.
                    orgNumMaps.put(treeModel.getOrgId(),treeModel.getDeviceCount());
                }
                // setNodeIds and setIsShowCount change the model itself, so the caller's tree
                // objects carry the new ids.
                ts.add(treeModel.setNodeIds(nid, pid).setIsShowCount(isShowOrgNums));
                // Recursion depth equals tree depth, and null or empty children end the branch.
                addNodes(nid, ts, treeModel.getChildren(), isShowOrgNums, orgNumMaps);
            }
        }
    }


    /**
     * Appends ids in preorder to the caller's list; each child is cast to TreeModel, so a node of
     * any other TreeNode type throws ClassCastException.
     */
    public static void collectOrgIds(List<String> orgIds,List<? extends TreeNode> children){
      if(children != null && children.size() != 0){
          for (TreeNode item:children ) {
              orgIds.add(((TreeModel) item).getOrgId());
              collectOrgIds(orgIds, item.get_childrenList());
          }
      }
    }

}
