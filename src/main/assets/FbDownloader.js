(function () {
    function clean(url) {
        return url && url.indexOf('http') === 0 ? url.replace(/,/g, '%2C') : null;
    }
    function textOf(root, selector, fallback) {
        var el = root.querySelector(selector);
        var text = el ? el.textContent.replace(/\s+/g, ' ').trim() : '';
        return text ? text : fallback;
    }
    function videosOf(post) {
        var urls = [];
        post.querySelectorAll('[data-store]').forEach(function (el) {
            try {
                var src = clean(JSON.parse(el.getAttribute('data-store')).src);
                if (src) urls.push(src);
            } catch (e) {}
        });
        post.querySelectorAll('video').forEach(function (v) {
            var src = clean(v.currentSrc || v.src);
            if (src) urls.push(src);
        });
        return urls;
    }
    function imagesOf(post) {
        var urls = [];
        post.querySelectorAll('i[style*="background-image"]').forEach(function (el) {
            var m = /url\(["']?([^"')]+)["']?\)/.exec(el.style.backgroundImage);
            var src = m ? clean(m[1]) : null;
            if (src) urls.push(src);
        });
        post.querySelectorAll('img').forEach(function (img) {
            var src = clean(img.currentSrc || img.src);
            if (src && (img.naturalWidth || img.width) >= 150) urls.push(src);
        });
        return urls;
    }
    function save(post) {
        var videos = videosOf(post);
        var images = imagesOf(post);
        var media = videos.concat(images).filter(function (u, i, all) { return all.indexOf(u) === i; });
        if (media.length === 0) return;
        var thumbnail = images.length ? images[0] : media[0];
        var link = post.querySelector('a[href*="story.php"], a[href*="/posts/"], a[href*="/videos/"], a[href*="/photos/"]');
        var postUrl = link ? link.href : location.href;
        var profile = post.querySelector('header img, img[class*="profpic"]');
        Android.savePost(media.join(','), thumbnail, postUrl,
            textOf(post, '[data-ft] p, p, span', 'Facebook post'),
            textOf(post, 'header strong, h3 a, strong', 'facebook'),
            profile && clean(profile.src) ? clean(profile.src) : thumbnail,
            videos.length ? videos[0] : media[0]);
    }
    document.querySelectorAll('article, div[data-sigil~="m-feed-story"]').forEach(function (post) {
        if (post.getAttribute('data-aio-download')) return;
        post.setAttribute('data-aio-download', '1');
        var button = document.createElement('button');
        button.textContent = 'Download';
        button.style.cssText = 'margin:4px;padding:6px 12px;border:0;border-radius:4px;background:#1565C0;color:#fff;';
        button.addEventListener('click', function (e) {
            e.preventDefault();
            e.stopPropagation();
            save(post);
        });
        post.insertBefore(button, post.firstChild);
    });
})();
