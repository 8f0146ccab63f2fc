/*
 * Maps each route to a handler reference. A few page routes go to actions in the controllers
 * package, and the API routes go to reverse-reference objects from package api.ref. The table is a
 * list of functions, each taking a request's parameters, converting them (ids wrapped as UUID,
 * absent optional values defaulted) and returning that route's reference. The mutable prefix is
 * read by page, by the pages' reverse router and, through api.ref, by the API's absolute URLs, so
 * one call of setPrefix moves them all.
 */
import models.UUID
import play.api.mvc.{Handler, HandlerRef}
import play.core.Router.{HandlerDef, Params}

/** The routing table: each line builds the handler reference of one route; literal segments come before id patterns. */
object Routes extends play.core.Router.Routes {
  /**
   * Starts as "/" because every join here adds no separator of its own, as in "/" + "assets/x". A
   * prefix set later needs its own trailing slash for the same reason.
   */
  private var _prefix = "/"
  /**
   * Affects every later call of page, of the reverse routes and of Api.url. References already
   * built keep the path they were made with.
   */
  def setPrefix(prefix: String): Unit = _prefix = prefix
  def prefix = _prefix

  /**
   * Builds the reference of a GET page route in the controllers package, with no parameter types.
   * The call is taken by name, so page itself never runs the action. The full path joins the
   * current prefix to the route path, giving "/users/following" with the default prefix.
   */
  private def page(path: String, call: => Handler) = new HandlerRef(call, HandlerDef(this, "controllers", path, Nil, "GET", "", prefix + path))
  /**
   * These reverse-reference objects are made once, with the router. The geometry and project
   * entries instead build a fresh one each time they run.
   */
  private val users = new api.ref.ReverseUsers
  private val collections = new api.ref.ReverseCollections
  private val datasets = new api.ref.ReverseDatasets
  private val curations = new api.ref.ReverseCurationObjects
  private val search = new api.ref.ReverseSearch
  private val sensors = new api.ref.ReverseSensors

  /** Gives api.ref the router: its package-clause files cannot name the root package. */
  class InApiRef { val Routes = Routes.this }

  /**
   * Each entry reads the request's values by name. Where a default is given, a request without
   * that value gets it: limit 12, index 0, recursive true, and compression -1, which java.util.zip
   * takes as its default level. getRDFUserMetadata falls back to mapping "1".
   */
  def table: Seq[Params => HandlerRef[_]] = Seq(
    p => page("users/following", controllers.Users.getFollowing(p.int("index", 0), p.int("limit", 12))),
    p => page("profile/viewProfile/$uuid<[^/]+>", controllers.Profile.viewProfileUUID(UUID(p("uuid")))),
    p => page("assets/$file<.+>", controllers.Assets.at("/public", p("file"))),
    p => users.list(),
    p => users.getUser(),
    p => users.follow(UUID(p("followeeUUID")), p("name")),
    p => users.unfollow(UUID(p("followeeUUID")), p("name")),
    p => users.createNewListInUser(p("email"), p("field"), p.all("fieldList").toList),
    p => users.updateUserField(p("email"), p("field"), p("fieldText")),
    p => users.addUserDatasetView(p("email"), UUID(p("dataset"))),
    p => users.findByEmail(p("email")),
    p => users.findById(UUID(p("id"))),
    p => collections.list(p.opt("title"), p.opt("date"), p.int("limit", 12)),
    p => collections.createCollection(),
    p => collections.listCanEdit(p.opt("title"), p.opt("date"), p.int("limit", 12)),
    p => collections.getCollection(UUID(p("coll_id"))),
    p => collections.reindex(UUID(p("coll_id")), p.bool("recursive", true)),
    p => collections.follow(UUID(p("id")), p("name")),
    p => collections.unfollow(UUID(p("id")), p("name")),
    p => collections.updateCollectionName(UUID(p("coll_id"))),
    p => collections.updateCollectionDescription(UUID(p("coll_id"))),
    p => collections.removeDataset(UUID(p("coll_id")), UUID(p("ds_id")), p("ignoreNotFound")),
    p => collections.attachPreview(UUID(p("c_id")), UUID(p("p_id"))),
    p => collections.removeCollection(UUID(p("coll_id"))),
    p => collections.attachDataset(UUID(p("coll_id")), UUID(p("ds_id"))),
    p => datasets.listInCollection(UUID(p("coll_id"))),
    p => datasets.list(p.opt("title"), p.opt("date"), p.int("limit", 12)),
    p => datasets.createDataset(),
    p => datasets.listCanEdit(p.opt("title"), p.opt("date"), p.int("limit", 12)),
    p => datasets.createEmptyDataset(),
    p => datasets.attachMultipleFiles(),
    p => datasets.searchDatasetsGeneralMetadata(),
    p => datasets.searchDatasetsUserMetadata(),
    p => datasets.listOutsideCollection(UUID(p("coll_id"))),
    p => datasets.getRDFURLsForDataset(UUID(p("id"))),
    p => datasets.getRDFUserMetadata(UUID(p("id")), p.opt("mappingNum").getOrElse("1")),
    p => datasets.dumpDatasetGroupings(),
    p => datasets.dumpDatasetsMetadata(),
    p => datasets.get(UUID(p("id"))),
    p => datasets.updateName(UUID(p("id"))),
    p => datasets.updateDescription(UUID(p("id"))),
    p => datasets.updateInformation(UUID(p("id"))),
    p => datasets.updateLicense(UUID(p("id"))),
    p => datasets.setNotesHTML(UUID(p("id"))),
    p => datasets.comment(UUID(p("id"))),
    p => datasets.follow(UUID(p("id")), p("name")),
    p => datasets.unfollow(UUID(p("id")), p("name")),
    p => datasets.datasetFilesList(UUID(p("id"))),
    p => datasets.attachExistingFile(UUID(p("ds_id")), UUID(p("file_id"))),
    p => datasets.detachFile(UUID(p("ds_id")), UUID(p("file_id")), p("ignoreNotFound")),
    p => datasets.download(UUID(p("id")), p.int("compression", -1)),
    p => datasets.deleteDataset(UUID(p("id"))),
    p => datasets.detachAndDeleteDataset(UUID(p("id"))),
    p => datasets.addTags(UUID(p("id"))),
    p => datasets.getTags(UUID(p("id"))),
    p => datasets.removeTag(UUID(p("id"))),
    p => datasets.removeTags(UUID(p("id"))),
    p => datasets.removeAllTags(UUID(p("id"))),
    p => datasets.addMetadata(UUID(p("id"))),
    p => datasets.getTechnicalMetadataJSON(UUID(p("id"))),
    p => datasets.addUserMetadata(UUID(p("id"))),
    p => datasets.getUserMetadataJSON(UUID(p("id"))),
    p => datasets.addMetadataJsonLD(UUID(p("id"))),
    p => datasets.getMetadataJsonLD(UUID(p("id"))),
    p => datasets.getXMLMetadataJSON(UUID(p("id"))),
    p => datasets.isBeingProcessed(UUID(p("id"))),
    p => datasets.getPreviews(UUID(p("id"))),
    p => datasets.reindex(UUID(p("id")), p.bool("recursive", true)),
    p => search.search(p("query")),
    p => search.searchMultimediaIndex(UUID(p("section_id"))),
    p => search.querySPARQL(),
    p => curations.getCurationObjectOre(UUID(p("curationId"))),
    p => curations.retractCurationObject(UUID(p("id"))),
    p => curations.findMatchmakingRepositories(UUID(p("id"))),
    p => new api.ref.ReverseGeometry().uploadGeometry(),
    p => new api.ref.ReverseProjects().addproject(p("project")),
    p => sensors.list(),
    p => sensors.add(),
    p => sensors.search(),
    p => sensors.get(p("id")),
    p => sensors.delete(p("id")))
}

package api {
  /**
   * Makes api.ref.Routes this very router, so code in package api reaches the prefix as
   * ref.Routes.prefix, as Api.url does.
   */
  package object ref extends Routes.InApiRef
}
