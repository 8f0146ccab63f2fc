// A click follows or unfollows the button's object, then flips the button.
$(document).off('click.follow').on('click.follow', '#followButton', function() {
    var button = $(this), following = button.hasClass('btn-danger'), action = following ? 'unfollow' : 'follow';
    var id = button.attr('objectId'), type = button.attr('objectType');
    var name = encodeURIComponent($.trim(button.closest('.img_hover').find('a').first().text()));
    $.post(type == 'user' ? '/api/users/' + action + '?followeeUUID=' + id + '&name=' + name : '/api/' + type + 's/' + id + '/' + action + '?name=' + name).done(function() {
        button.toggleClass('btn-danger', !following).toggleClass('btn-success', following).attr('aria-pressed', String(!following)).text(following ? 'Follow' : 'Unfollow');
    });
});
